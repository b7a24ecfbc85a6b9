/*
 * Registers the app's two notification channels on Android O and later. The default channel has
 * low importance. The event channel has high importance, with red lights and vibration. Call init
 * before posting to either channel id.
 */
package com.landetro.express.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import com.landetro.express.R

class PushNotification {

    companion object {

        fun init(context: Context) {
            // Channels exist only from API 26, so older versions skip setup entirely.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }

            // The as? cast gives null if the service is not a NotificationManager, and then no
            // channel is created.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            val defChannel = NotificationChannel(
                context.getString(R.string.default_landetro_notification_channel_id),
                context.getString(R.string.default_landetro_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.description = "Default channel"
            }

            NotificationChannel(
                context.getString(R.string.event_notification_channel_id),
                context.getString(R.string.event_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                // Values are milliseconds: wait 500, vibrate 400, then stay off 600.
                vibrationPattern = longArrayOf(500, 400, 600)
            }.let { eventChannel ->
                notificationManager?.createNotificationChannels(
                    listOf(
                        defChannel,
                        eventChannel
                    )
                )
            }
        }
    }
}
