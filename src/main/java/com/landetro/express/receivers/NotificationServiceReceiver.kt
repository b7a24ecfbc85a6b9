package com.landetro.express.receivers

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.landetro.express.R
import java.util.Random
import timber.log.Timber

/**
 * Приёмник широковещательных сообщений для отображения уведомлений.
 */
class NotificationServiceReceiver : BroadcastReceiver() {

    //Ленивый генератор случайных чисел.
    private val random by lazy { Random() }

    /**
     * The action and extra key are shared, so an intent from photoSyncNotification matches the
     * filter from getIntentFilter.
     */
    companion object {
        //Кастомный экшен.
        private const val PHOTO_SYNC_ACTION = "com.landetro.express.PHOTO_SYNC"
        private const val SUCCESS_PHOTO_SYNC_KEY = "isSuccessPhotoSync"

        /**
         * Возвращает фильтр приёма ответа на текущее широковещательное сообщение.
         */
        fun getIntentFilter() = IntentFilter(PHOTO_SYNC_ACTION)

        /**
         * Возвращает намерение широковещательного сообщения.
         */
        fun photoSyncNotification(isSuccess: Boolean) =
            Intent().setAction(PHOTO_SYNC_ACTION)
                .putExtra(SUCCESS_PHOTO_SYNC_KEY, isSuccess)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Start send notification")
        // A null context or intent skips the notification. Only PHOTO_SYNC_ACTION is handled, and
        // other actions are ignored.
        if (context == null || intent == null) return
        when (intent.action) {
            PHOTO_SYNC_ACTION -> {
                // Missing extras or a missing key both give false, which shows the failure
                // notification.
                val isSuccess = intent.extras?.getBoolean(SUCCESS_PHOTO_SYNC_KEY) ?: false
                notify(context, makeNotification(context, isSuccess))
            }
        }
    }

    /**
     * Отображает пользователю указанное уведомление.
     *
     * @param context контекст приложения.
     * @param notification уведомление для отображения.
     */
    private fun notify(context: Context, notification: Notification) {
        // The id is random in 0..899 because the bound 900 is exclusive. Notifications with
        // different ids are shown side by side instead of replacing each other.
        NotificationManagerCompat.from(context).notify(random.nextInt(900), notification)
    }

    /**
     * Создаёт уведомление о синхронизации фотографий на основе результата операции.
     *
     * @param context контекст приложения
     * @param isSuccess флаг, показывающий успешность операции.
     */
    private fun makeNotification(context: Context, isSuccess: Boolean): Notification {
        val channelId = context.getString(R.string.default_landetro_notification_channel_id)
        val builder =
            NotificationCompat.Builder(context.applicationContext, channelId)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(false)
                .setAutoCancel(false)
                .setContentTitle(context.getString(R.string.sending_photo))
        // Only the icon and text depend on the result. The title is the same in both cases.
        if (isSuccess) builder.setSmallIcon(R.drawable.ic_photo_sync)
            .setContentText(context.getString(R.string.sync_photo_ok))
        else builder.setSmallIcon(R.drawable.ic_sync_problem)
            .setContentText(context.getString(R.string.sync_photo_fail))
        return builder.build()
    }
}
