/*
 * Uploads an event's photos in the background and reports the outcome through a local broadcast.
 * Each intent is handled on the IntentService worker thread inside runBlocking: a transport is
 * fetched, a foreground notification is shown, and either a full upload or a retry of named photos
 * runs. On a CONFLICT response, the photos are deleted on the server and either re-uploaded at
 * once or handed to a delayed UploadPhotoWork with a raised try count. onCreate must run first,
 * since it injects the providers and sets up the broadcast manager, wake lock and notification
 * builder. syncState holds the result of one intent and is reset to NONE afterwards.
 */
package com.landetro.express.service

import android.app.IntentService
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.model.PhotoTransportWrapper
import com.landetro.express.receivers.NotificationServiceReceiver
import com.landetro.express.receivers.NotificationServiceReceiver.Companion.intentFilter
import com.landetro.express.receivers.NotificationServiceReceiver.Companion.photoSyncNotification
import com.landetro.express.remote.response.BasePhotoResponse
import com.landetro.express.remote.response.ResponseStatus.CONFLICT
import com.landetro.express.remote.response.ResponseStatus.NOT_FOUND
import com.landetro.express.remote.response.ResponseStatus.OK
import com.landetro.express.remote.response.ResponseStatus.UNEXPECTED
import com.landetro.express.remote.transport.PhotoTransport
import com.landetro.express.service.PhotoIntentService.SyncState.FAIL
import com.landetro.express.service.PhotoIntentService.SyncState.NONE
import com.landetro.express.service.PhotoIntentService.SyncState.RETRY
import com.landetro.express.service.PhotoIntentService.SyncState.SUCCESS
import com.landetro.express.work.UploadPhotoWork
import com.landetro.express.work.UploadPhotoWork.Companion.makeRetryUploadData
import com.landetro.express.work.UploadPhotoWork.Companion.makeUploadData
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PhotoIntentService : IntentService("Photo_Service"), CoroutineScope {

    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    @Inject
    lateinit var photoTransportWrapper: PhotoTransportWrapper

    private lateinit var photoTransport: PhotoTransport

    private lateinit var localBroadcastManager: LocalBroadcastManager

    private lateinit var notificationBuilder: NotificationCompat.Builder

    private lateinit var job: Job

    private val notificationReceiver: BroadcastReceiver = NotificationServiceReceiver()

    private var syncState = NONE

    private lateinit var wakeLock: PowerManager.WakeLock

    enum class SyncState {SUCCESS, FAIL, RETRY, NONE}

    companion object {
        private const val TAG = "com.landetro.express.fileprovider::PhotoIntentService"
        const val UPLOAD_EVENT_PHOTO_ACTION = "com.landetro.express.fileprovider.UPLOAD_PHOTO"
        const val RETRY_UPLOAD_EVENT_PHOTO_ACTION = "com.landetro.express.fileprovider.RETRY_UPLOAD_PHOTO"
        const val EVENT_ID_KEY = "eventId"
        const val PHOTO_NAMES_KEY = "photoName"
        const val TRY_COUNT_KEY = "tryCount"

        fun startUploadPhotoIntent(context: Context, eventId: UUID): Intent =
            Intent(context, PhotoIntentService::class.java)
                .setAction(UPLOAD_EVENT_PHOTO_ACTION)
                .putExtra(EVENT_ID_KEY, eventId)

        fun startTryUploadPhotoIntent(
            context: Context,
            eventId: UUID,
            photoNames: Array<String>,
            tryCount: Int = 1
        ): Intent =
            Intent(context, PhotoIntentService::class.java)
                .setAction(RETRY_UPLOAD_EVENT_PHOTO_ACTION)
                .putExtra(EVENT_ID_KEY, eventId)
                .putExtra(PHOTO_NAMES_KEY, photoNames)
                .putExtra(TRY_COUNT_KEY, tryCount)

        /**
         * Enqueues an immediate UploadPhotoWork for the whole event; by default it waits only for
         * a connected network.
         */
        fun uploadEventPhotos(eventId: UUID, workConstraints: Constraints = uploadPhotoConstraints) {
            val data = makeUploadData(eventId)

            val workRequest = OneTimeWorkRequest.Builder(UploadPhotoWork::class.java).apply {
                setInputData(data)
                setConstraints(workConstraints)

            }.build()

            WorkManager.getInstance().enqueue(workRequest)
        }

        /**
         * Enqueues a retry UploadPhotoWork carrying the photo names and try count, delayed by
         * interval minutes.
         */
        internal fun tryUploadPhoto(
            eventId: UUID,
            photoNames: Array<String>,
            tryCount: Int,
            interval: Long,
            workConstraints: Constraints = uploadPhotoConstraints
        ) {
            val data = makeRetryUploadData(eventId, photoNames, tryCount)

            val workRequest = OneTimeWorkRequest.Builder(UploadPhotoWork::class.java).apply {
                setInputData(data)
                setConstraints(workConstraints)

                // An interval of zero or less adds no delay, so the work can start as soon as its
                // constraints are met.
                if(interval > 0L) {
                    setInitialDelay(interval, TimeUnit.MINUTES)
                }
            }.build()

            WorkManager.getInstance().enqueue(workRequest)
        }

        /**
         * Maps the try count to a delay in minutes: try 1 waits 5, try 2 waits 10 and try 3 waits
         * 15; any other count throws.
         */
        internal fun getIntervalByTryCount(tryCount: Int): Long =
            when(tryCount) {
                1 -> 5
                2 -> 10
                3 -> 15
                else -> throw IllegalArgumentException("Illegal try count: $tryCount")
            }

        /**
         * 15 * 60 * 1000 = 900000 ms, the most the wake lock is held if it is never released.
         */
        private const val WAKE_LOCK_TIMEOUT = 15 * 60 * 1000L


        private const val SERVICE_NOTIFICATION_ID = 471

        val uploadPhotoConstraints: Constraints =
            Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()
    }

    /**
     * job is created in onCreate and cancelled in onDestroy, so this context is only valid between
     * those two calls.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * IntentService runs one intent at a time on its worker thread, and runBlocking keeps that
     * thread busy until every suspend call below has finished.
     */
    override fun onHandleIntent(intent: Intent?) {
        runBlocking {
            if (intent == null)
                return@runBlocking

            Timber.d("Intent: $intent")

            // photoTransport is reassigned for every intent, so the upload and delete methods
            // below must only run after this line.
            photoTransport = photoTransportWrapper.getTransport().await()

            startForeground(SERVICE_NOTIFICATION_ID, getIndeterminateNotification())

            when (intent.action) {
                UPLOAD_EVENT_PHOTO_ACTION -> {
                    // The cast works because the starter methods store the UUID as a Serializable
                    // extra.
                    val eventId = intent.getSerializableExtra(EVENT_ID_KEY) as UUID
                    syncState = uploadPhotos(eventId)
                }

                RETRY_UPLOAD_EVENT_PHOTO_ACTION -> {
                    val eventId = intent.getSerializableExtra(EVENT_ID_KEY) as UUID
                    val photoNames = intent.getStringArrayExtra(PHOTO_NAMES_KEY)
                    // A missing extra gives -1, which tryUploadPhotos treats as the first try.
                    val tryCount = intent.getIntExtra(TRY_COUNT_KEY, -1)
                    syncState = tryUploadPhotos(eventId, photoNames, tryCount)
                }
            }

            stopForeground(true)

            Timber.d("Sync state: $syncState")

            // RETRY and NONE send no broadcast; a scheduled retry reports later when it runs.
            when (syncState) {
                SUCCESS -> notifyBySuccess()

                FAIL -> notifyByFail()
            }

            // Resetting here keeps one intent's result from being reported for the next one.
            syncState = NONE
        }
    }

    /**
     * Sends every stored photo of the event in one call. OK gives SUCCESS, and any status other
     * than OK or CONFLICT gives FAIL. An event with no photos returns NONE, so no broadcast is
     * sent.
     */
    internal suspend fun uploadPhotos(eventId: UUID): SyncState {
        val photos = privateFolderPhotoProvider.getEventPictures(eventId)

        if (photos.isEmpty()) {
            Timber.d("No photo for event: $eventId")
            return NONE
        }

        var response = photoTransport.uploadPhotosAsync(photos).await()

        Timber.d("Upload photo result: ${response.responseStatus}")

        return when (response.responseStatus) {
            OK -> SUCCESS

            // On CONFLICT, every photo's name without extension is sent as a delete request before
            // anything is resent.
            CONFLICT -> {
                val toDelete = deletePhotos(photos.map { it.nameWithoutExtension }.toTypedArray())

                // Any delete that answered NOT_FOUND or UNEXPECTED turns the case into a delayed
                // retry for just those photoIds, starting at try 1, which waits 5 minutes.
                if (toDelete.isNotEmpty()) {
                    val photoIds = toDelete.map { it.photoId }.toTypedArray()
                    tryUploadPhoto(
                        eventId,
                        photoIds,
                        1,
                        getIntervalByTryCount(1)
                    )
                    return RETRY
                }

                // When all deletes passed that filter, the same photos are re-uploaded once at
                // once, and anything but OK is FAIL.
                response = photoTransport.uploadPhotosAsync(photos).await()

                Timber.d("Try response: ${response.responseStatus}")

                when (response.responseStatus) {
                    OK -> SUCCESS

                    else -> FAIL
                }
            }

            else -> FAIL
        }
    }

    /**
     * Resends only the named photos of the event and schedules the next try on most failures. Try
     * counts above 3 fail at once without any request.
     */
    internal suspend fun tryUploadPhotos(eventId: UUID, photoNames: Array<String>, tryCount: Int): SyncState {
        if (tryCount > 3) {
            return FAIL
        }

        // Обработка произроизошла впервые
        val incrementTryCount =
            if (tryCount == -1) {
                1
            } else {
                tryCount
            }

        val photos = privateFolderPhotoProvider.getEventPictures(eventId)
        // Names are compared without extension, so a name with no matching file is simply not
        // sent.
        val photosToSend = photos.filter { photoNames.contains(it.nameWithoutExtension) }

        val response = photoTransport.uploadPhotosAsync(photosToSend).await()

        return when (response.responseStatus) {
            OK -> SUCCESS

            CONFLICT -> {
                val toDelete = deletePhotos(photoNames)

                if (toDelete.isNotEmpty()) {
                    val photoIds = toDelete.map { it.photoId }.toTypedArray()

                    // For example, tryCount 2 schedules try 3 with a 15-minute delay, while try 3
                    // stops here with FAIL; this guard keeps getIntervalByTryCount from receiving
                    // 4.
                    if (incrementTryCount >= 3) return FAIL
                    // Only the photoIds of the filtered delete responses are retried, not every
                    // name from the intent.
                    tryUploadPhoto(
                        eventId,
                        photoIds,
                        incrementTryCount + 1,
                        getIntervalByTryCount(incrementTryCount + 1)
                    )

                    return RETRY
                }

                // All deletes passed the filter, so the same filtered photos are sent again right
                // away.
                val tryResponse = photoTransport.uploadPhotosAsync(photosToSend).await()

                if (tryResponse.responseStatus == OK) {
                    SUCCESS

                } else {
                    // A failed re-upload after a successful delete schedules the same names again,
                    // with the count raised by one, unless this was the third try.
                    if (incrementTryCount >= 3) return FAIL
                    tryUploadPhoto(
                        eventId,
                        photoNames,
                        incrementTryCount + 1,
                        getIntervalByTryCount(incrementTryCount + 1)
                    )

                    RETRY
                }
            }
            else -> {
                // Any status other than OK or CONFLICT also schedules the next try instead of
                // failing, unless this was the third try.
                if (incrementTryCount >= 3) return FAIL
                tryUploadPhoto(
                    eventId,
                    photoNames,
                    incrementTryCount + 1,
                    getIntervalByTryCount(incrementTryCount + 1)
                )

                RETRY
            }
        }
    }

    /**
     * Every deletion call is made before the first await, and the results are awaited in input
     * order. An empty array returns an empty list.
     */
    internal suspend fun deletePhotos(photoNames: Array<String>): List<BasePhotoResponse> {
        val toDelete = photoNames.map {
            photoTransport.deletePhotoAsync(it)
        }.map { it.await() }

        // Only responses with NOT_FOUND or UNEXPECTED are kept; callers treat a non-empty result
        // as a reason to retry.
        return toDelete.filter {
            it.responseStatus == NOT_FOUND || it.responseStatus == UNEXPECTED
        }
    }

    /**
     * Sends photoSyncNotification(false) through the local broadcast manager and logs whether any
     * receiver took it.
     */
    private fun notifyByFail() {
        Timber.d("Is success send broadcast: ${localBroadcastManager.sendBroadcast(photoSyncNotification(false))}")
    }

    /**
     * Sends photoSyncNotification(true) through the local broadcast manager and logs whether any
     * receiver took it.
     */
    private fun notifyBySuccess() {
        Timber.d("Is success send broadcast: ${localBroadcastManager.sendBroadcast(photoSyncNotification(true))}")
    }

    override fun onCreate() {
        super.onCreate()

        // With redelivery on, an intent whose handling is cut short by the process being killed is
        // delivered again when the service restarts.
        setIntentRedelivery(true)

        job = Job()

        // Injection must happen here so that privateFolderPhotoProvider and photoTransportWrapper
        // are set before onHandleIntent reads them.
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)

        localBroadcastManager = LocalBroadcastManager.getInstance(this)

        localBroadcastManager.registerReceiver(notificationReceiver, intentFilter)

        val mgr = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = mgr.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            TAG
        )
        // Without reference counting, one release frees the lock however many times it was
        // acquired.
        wakeLock.setReferenceCounted(false)

        if (!wakeLock.isHeld) {
            // The timeout frees the lock after 15 minutes even if onDestroy never runs.
            wakeLock.acquire(WAKE_LOCK_TIMEOUT) // 15 mins
        }

        // The builder is kept in a field and reused, so each call to getIndeterminateNotification
        // changes the same instance.
        notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            getString(R.string.default_landetro_notification_channel_id)
        ).setPriority(NotificationCompat.PRIORITY_LOW)
    }

    /**
     * setProgress(0, 0, true) shows a progress bar with no known length, and setOngoing stops the
     * user from swiping it away while the upload runs.
     */
    private fun getIndeterminateNotification() : Notification =
        notificationBuilder.setProgress(0, 0, true)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_photo_sync)
            .setContentTitle(applicationContext.getString(R.string.sending_photo))
            .build()

    /**
     * IntentService stops itself once its queue is empty, which leads here; the job, the wake lock
     * and the receiver set up in onCreate are all released.
     */
    override fun onDestroy() {
        super.onDestroy()

        job.cancel()

        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        localBroadcastManager.unregisterReceiver(notificationReceiver)
    }
}
