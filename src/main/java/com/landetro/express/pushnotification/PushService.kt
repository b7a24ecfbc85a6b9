/*
 * Handles Firebase push messages: for an event push whose order total is not negative, it queues
 * the parsed event and starts a partial sync, and it shows the notification only after that sync
 * reports success. onCreate injects the database and synchronization, then subscribes once to sync
 * events. afterSyncAction drains pushQueue and posts a notification for each event it now finds in
 * the database. A push with the "jk" key posts a notification that opens a fixed web link instead.
 * The destroyed flag and the queue together decide when the subscription is disposed.
 */
package com.landetro.express.pushnotification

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
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.sync.SyncEvents
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.usecases.gateways.UserCredentialRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import timber.log.Timber

class PushService : FirebaseMessagingService() {

    /**
     * Filled by the app graph in onCreate; reading it earlier throws.
     */
    @Inject
    lateinit var db: LandetroExpressDatabase

    @Inject
    lateinit var sync: Synchronization

    /**
     * Created in onCreate; each handler returns early when its credential is empty.
     */
    private lateinit var userCredentialRepository: UserCredentialRepository

    /**
     * The null check in onCreate keeps one subscription per service instance.
     */
    private var syncDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        userCredentialRepository = UserCredentialRepositoryImpl(this)
        // Must run before sync is read on the next line, or the lateinit access throws.
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)
        if (syncDisposable == null) {
            // Events are handled on the computation scheduler, off the thread that adds to the
            // queue, which is why the queue is concurrent.
            syncDisposable = sync.syncEvents
                    .observeOn(Schedulers.computation())
                    .subscribe { afterSyncAction(it) }
        }
    }

    /**
     * Set when the system destroys the service. The service stops itself right after each push,
     * before its sync ends, so the subscription is kept until the queued pushes are drained.
     */
    @Volatile
    private var destroyed = false

    override fun onDestroy() {
        destroyed = true
        // While pushes are still queued, disposal is left to afterSyncAction, which checks
        // destroyed after draining.
        if (pushQueue.isEmpty()) syncDisposable?.dispose()
        super.onDestroy()
    }

    private val pushQueue: ConcurrentLinkedQueue<EventData> = ConcurrentLinkedQueue()

    /**
     * Runs for every sync event, but only SYNC_SUCCESS drains the queue; pushes queued during
     * other events wait for a later success.
     */
    private fun afterSyncAction(it: SyncEvents?){
        if (userCredentialRepository.getUserCredential().isEmpty) return
        when (it) {
            SyncEvents.SYNC_SUCCESS ->
                while (true) {
                    // poll returns null once the queue is empty, which ends the loop; pushes added
                    // during the loop are drained in the same pass.
                    val eventData = pushQueue.poll() ?: break
                    Timber.v("Process eventData: $eventData")
                    // Events still missing after the sync are removed from the queue without a
                    // notification.
                    if (db.orderGetQueries.isEventExist(eventData.eventId)) {
                        Timber.v("Event exists in db: ${eventData.eventId}")
                        sendEventNotification(eventData)
                    } else {
                        Timber.v("Event doesn't exist in db: ${eventData.eventId}")
                    }
                }
            else -> {}
        }
        // Covers the case where onDestroy ran while pushes were still queued.
        if (destroyed && pushQueue.isEmpty()) syncDisposable?.dispose()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.v("Get push")
        if (userCredentialRepository.getUserCredential().isEmpty) return
        // Only the presence of the key matters; its value is ignored.
        if (remoteMessage.data.containsKey("jk")) {
            makeJkNotification()
        } else {
            val eventData = remoteMessage.data.toEventDataOrNull() ?: return
            // For example, one position with amount 2, price 10 and discount 5 totals 15, so the
            // event is queued. An empty position list totals zero and also passes. A negative
            // total drops the push without a sync.
            if (calculateEventTotal(db.orderGetQueries.getOrderNomenclatureByEventId(eventData.eventId))
                            .compareTo(BigDecimal.ZERO.roundValue()) >= 0) {
                pushQueue.add(eventData)
                // Each qualifying push starts its own partial sync.
                sync.partialSync()
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Push Token: $token")
        // The token is sent only for a logged-in user.
        if (!userCredentialRepository.isLogged()) return
        WorkManager.getInstance().enqueue(PushServiceWork.registerPushToken(token))
    }

    private fun makeJkNotification() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/dQw4w9WgXcQ"))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        val pendingIntent = PendingIntent.getActivity(this,  0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = createBaseNotificationBuilder(this, R.string.event_notification_channel_id)
        notificationBuilder
                .setContentTitle(this.getString(R.string.new_event_notification_title))
                .setContentText(getString(R.string.event_appointment))
                .setContentIntent(pendingIntent)
        val notification = notificationBuilder.build()
        // The fixed id 0 makes a later push of this kind replace the earlier notification.
        getNotificationManagerOrNull(this)?.notify(0, notification)
    }

    private fun sendEventNotification(eventData: EventData) {
        val text = when {
            // Falls back to the generic text when either field is missing or empty; otherwise it
            // shows the proposal text, a separator and the client name.
            eventData.eventNumber.isNullOrEmpty() || eventData.clientName.isNullOrEmpty() -> getString(R.string.event_appointment)
            else -> getString(R.string.proposal, eventData.eventNumber) + "⚫︎" + eventData.clientName
        }

        // Because the id comes from the event UUID, a repeated push for the same event replaces
        // its notification.
        val eventHashCode = eventData.eventId.hashCode()
        // MainActivity clears the task and EventActivity opens above it, so Back from the event
        // leads to the main screen.
        val intents = arrayOf(
                MainActivity.newIntent(applicationContext).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
                EventActivity.intent(applicationContext, eventData.eventId)
        )

        val pendingIntent = PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = createBaseNotificationBuilder(this, R.string.event_notification_channel_id)
        notificationBuilder
                .setContentTitle(this.getString(R.string.new_event_notification_title))
                .setContentText(text)
                .setContentIntent(pendingIntent)
        getNotificationManagerOrNull(this)?.notify(eventHashCode, notificationBuilder.build())
    }

    /**
     * Sums amount × price − discount over all positions and rounds only the running sum, not each
     * position.
     */
    private fun calculateEventTotal(positionsList: List<PositionDescription>): BigDecimal {
        var sum = BigDecimal.ZERO.roundValue()
        positionsList.forEach {
            val pricePosition = it.amount
                    .multiply(it.price)
                    .subtract(it.discount)
            sum = sum.add(pricePosition)
        }
        return sum.roundValue()
    }

    private data class EventData(
            val eventId: UUID,
            val eventNumber: String?,
            val clientName: String?
    )

    private companion object {

        fun createBaseNotificationBuilder(
                context: Context,
                @StringRes channelId: Int): NotificationCompat.Builder {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            return NotificationCompat.Builder(context, context.getString(channelId))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setColor(0xFF7C4A)
                    .setVibrate(longArrayOf(200, 100, 300))
        }

        fun getNotificationManagerOrNull(context: Context): NotificationManager? {
            // The safe cast yields null instead of throwing, and callers then skip the
            // notification.
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }

        fun Map<String, String>?.toEventDataOrNull(): EventData? {
            // Returns null for a null map or a missing eventId.
            val eventId = this?.get("eventId") ?: return null
            return try {
                // eventNumber and clientName are optional and stay null when absent.
                EventData(
                        UUID.fromString(eventId),
                        this["eventNumber"],
                        this["clientName"])
            } catch (e: IllegalArgumentException) {
                Timber.i("Can not parse UUID")
                null
            }
        }
    }
}
