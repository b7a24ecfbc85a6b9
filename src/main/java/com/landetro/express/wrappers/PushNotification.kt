/*
 * Registers two notification channels whose ids and names come from string resources: a
 * low-importance default channel, and a high-importance event channel with red light and
 * vibration. On versions before Android O it returns at once, since channels do not exist there.
 */
package com.landetro.express.wrappers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import com.landetro.express.R

class PushNotification {

    companion object {

        fun init(context: Context) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

            // If the cast gives null, the final call is skipped and no channel is created.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val defaultChannel = NotificationChannel(
                context.getString(R.string.default_landetro_notification_channel_id),
                context.getString(R.string.default_landetro_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            defaultChannel.description = "Default channel"

            val eventChannel = NotificationChannel(
                context.getString(R.string.event_notification_channel_id),
                context.getString(R.string.event_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            eventChannel.enableLights(true)
            eventChannel.lightColor = Color.RED
            eventChannel.enableVibration(true)
            // The pattern alternates off and on times in milliseconds: wait 500, vibrate 400, wait
            // 600.
            eventChannel.vibrationPattern = longArrayOf(500, 400, 600)

            // Re-creating a channel id that already exists adds no duplicate, so init may run on
            // every start.
            notificationManager?.createNotificationChannels(listOf(defaultChannel, eventChannel))
        }
    }

}
