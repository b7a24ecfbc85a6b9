package com.landetro.express.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.activities.EventActivity
import com.landetro.express.activities.OrdersActivity
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.sync.SyncEvents
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.work.PushServiceWork
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import timber.log.Timber

/**
 * Queues event pushes until a partial sync succeeds. It then notifies only for events that the
 * sync placed in the database.
 */
class PushService : FirebaseMessagingService() {
    @Inject lateinit var sync: Synchronization
    @Inject lateinit var db: LandetroExpressDatabase

    private var syncDisposable: Disposable? = null
    private lateinit var userCredentialRepository: UserCredentialRepository
    /**
     * This is a concurrent queue because onMessageReceived adds to it while afterSyncAction drains
     * it on a computation thread.
     */
    private val pushQueue = ConcurrentLinkedQueue<EventData>()

    override fun onCreate() {
        super.onCreate()
        // Created directly rather than injected. afterSyncAction and onMessageReceived both read
        // it.
        userCredentialRepository = UserCredentialRepositoryImpl(this)
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)

        if (syncDisposable == null) {
            syncDisposable = sync.getSyncEvents()
                    .observeOn(Schedulers.computation())
                    .subscribe(this::afterSyncAction)
        }
    }

    override fun onDestroy() {
        syncDisposable?.dispose()
        syncDisposable = null
        super.onDestroy()
    }

    /**
     * When credentials are empty, or the event is anything other than SYNC_SUCCESS, queued events
     * stay in the queue until a later successful sync.
     */
    private fun afterSyncAction(it: SyncEvents) {
        if (userCredentialRepository.getUserCredential().isEmpty()) {
            return
        }

        if (it == SyncEvents.SYNC_SUCCESS) {
            var eventData = pushQueue.poll()

            while (eventData != null) {
                Timber.v("Process eventData: $eventData")

                // An event still absent after the sync is dropped, not requeued.
                if (db.orderGetQueries.isEventExist(eventData.eventId)) {
                    Timber.v("Event exists in db: ${eventData.eventId}")
                    sendEventNotification(eventData)
                } else {
                    Timber.v("Event doesn't exist in db: ${eventData.eventId}")
                }

                eventData = pushQueue.poll()
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Timber.v("Get push")

        if (userCredentialRepository.getUserCredential().isEmpty()) {
            return
        }

        // A "jk" key takes precedence, so such a message never reaches event parsing or sync.
        if (remoteMessage?.data?.containsKey("jk") == true) {
            makeJkNotification()
            return
        }

        // A message without a parseable eventId is ignored.
        val eventData = remoteMessage?.data?.toEventDataOrNull()

        when(eventData) {
            null -> { }
            else -> {
                pushQueue.add(eventData)
                // The notification waits for the sync so that the event row exists when it is
                // checked.
                sync.partialSync()
            }
        }
    }

    override fun onNewToken(token: String?) {
        Timber.d("Push Token: $token")
        // Tokens received while logged out are not registered.
        if (!userCredentialRepository.isLogged()) { return }

        WorkManager.getInstance()?.run {
            PushServiceWork
                    .registerPushToken(token)
                    .run { enqueue(this) }
        }
    }

    private data class EventData(
            val eventId: UUID,
            val eventNumber: String?,
            val clientName: String?
    )

    private fun makeJkNotification() {
        val utubeUri = Uri.parse("https://youtu.be/dQw4w9WgXcQ")

        val customTabsIntent = Intent(Intent.ACTION_VIEW, utubeUri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }

        val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                customTabsIntent,
                PendingIntent.FLAG_ONE_SHOT
        )

        val notificationBuilder = createBaseNotificationBuilder(R.string.event_notification_channel_id).apply {
            setContentTitle(getString(R.string.new_event_notification_title))
            setContentText(getString(R.string.event_appointment))
            setContentIntent(pendingIntent)
        }

        /**
         * The fixed id 0 means each such notification replaces the previous one with that id.
         */
        getNotificationManagerOrNull()?.notify(0, notificationBuilder.build())
    }

    private fun sendEventNotification(eventData: EventData) {
        // Number and client name are shown only when both are non-empty. Otherwise the generic
        // appointment text is used.
        val eventName = if (eventData.eventNumber?.isNotEmpty() == true && eventData.clientName?.isNotEmpty() == true) {
            getString(R.string.proposal, eventData.eventNumber) +
                    "\u26AB\uFE0E" +
                    eventData.clientName
        } else {
            getString(R.string.event_appointment)
        }

        // The id comes from the event UUID, so a repeated push for the same event replaces its
        // notification instead of adding another.
        val eventNotificationId = eventData.eventId.hashCode()

        // OrdersActivity starts a cleared task as the root, with EventActivity on top, so pressing
        // back from the event lands on the orders list.
        val ordersIntent = OrdersActivity
                .newIntent(applicationContext)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }

        val eventIntent = EventActivity
                .intent(applicationContext, eventData.eventId)

        val pendingIntent = PendingIntent
                .getActivities(
                        this,
                        0,
                        arrayOf(ordersIntent, eventIntent),
                        PendingIntent.FLAG_ONE_SHOT
                )

        val notificationBuilder = createBaseNotificationBuilder(R.string.event_notification_channel_id).apply {
            setContentTitle(getString(R.string.new_event_notification_title))
            setContentText(eventName)
            setContentIntent(pendingIntent)
        }

        getNotificationManagerOrNull()?.notify(eventNotificationId, notificationBuilder.build())
    }

    private companion object {
        /**
         * channelId is a string resource that holds the channel id, and it is resolved here.
         */
        fun Context.createBaseNotificationBuilder(@StringRes channelId: Int): NotificationCompat.Builder {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // In this pattern the device waits 200 ms, vibrates for 100 ms, then stays off for 300
            // ms.
            val vibratePattern = longArrayOf(200, 100, 300)

            return NotificationCompat
                    .Builder(
                            this,
                            getString(channelId)
                    )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setSound(sound)
                    .setAutoCancel(true)
                    .setVibrate(vibratePattern)
        }

        /**
         * Returns null when the map is null, eventId is absent, or eventId is not a valid UUID.
         * eventNumber and clientName are optional.
         */
        fun Map<String, String>?.toEventDataOrNull() : EventData? {
            val eventId = this?.get("eventId") ?: return null

            return try {
                val eventNumber = this["eventNumber"]
                val clientName = this["clientName"]
                // UUID.fromString throws IllegalArgumentException for a malformed string, which is
                // caught below.
                EventData(UUID.fromString(eventId), eventNumber, clientName)
            } catch (ex: IllegalArgumentException) {
                Timber.i("Can not parse UUID")
                null
            }
        }

        fun Context.getNotificationManagerOrNull(): NotificationManager? {
            return getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }
    }
}
