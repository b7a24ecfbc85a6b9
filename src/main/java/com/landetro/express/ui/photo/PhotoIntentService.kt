/*
 * Uploads an event's photos, or retries photos recorded as failed, from a queued background
 * service that handles one intent at a time. onCreate injects the dependencies, registers a local
 * notification receiver, takes a partial wake lock and prepares a notification builder.
 * onHandleIntent then awaits the transport, goes foreground and runs the branch for the intent's
 * action. It drops foreground and reports the outcome through a local broadcast plus a stored sync
 * record. The syncState field carries the branch result to that reporting step and is reset after
 * every intent; companion helpers build the intents and enqueue network-gated UploadPhotoWork
 * requests.
 */
package com.landetro.express.ui.photo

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
import com.landetro.express.database.dao.PhotoDao
import com.landetro.express.database.dao.PhotoSyncDao
import com.landetro.express.database.entities.dbo.PhotoSyncInfo
import com.landetro.express.database.entities.documents.FailedPhotos
import com.landetro.express.database.util.getCurrentTimestamp
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.model.PhotoTransportWrapper
import com.landetro.express.receivers.NotificationServiceReceiver
import com.landetro.express.remote.abstractions.PhotoTransport
import com.landetro.express.remote.response.ResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * IntentService delivers intents one by one to onHandleIntent on a single worker thread, so a new
 * intent waits until the current upload finishes.
 */
class PhotoIntentService : IntentService("Photo_Service"), CoroutineScope {

    /**
     * Evaluated on each access from the job created in onCreate, so it must not be read before
     * onCreate; cancelling job in onDestroy cancels coroutines started in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Filled by graph.inject in onCreate; reading any of these before that throws because they are
     * lateinit.
     */
    @Inject
    lateinit var photoTransportWrapper: PhotoTransportWrapper
    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider
    @Inject
    lateinit var photoDao: PhotoDao
    @Inject
    lateinit var photoSyncDao: PhotoSyncDao

    private lateinit var job: Job
    /**
     * Replaced on every intent with the transport awaited from photoTransportWrapper.
     */
    private lateinit var photoTransport: PhotoTransport
    private lateinit var wakeLock: PowerManager.WakeLock
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private val notificationReceiver: BroadcastReceiver = NotificationServiceReceiver()
    private lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Written by the upload branch and read by the reporting step in the same onHandleIntent call;
     * NONE means nothing is reported.
     */
    private var syncState: SyncState = SyncState.NONE

    private enum class SyncState{
        SUCCESS, FAIL, NONE
    }

    override fun onCreate() {
        super.onCreate()
        // With redelivery on, if the process dies before onHandleIntent returns, the system
        // restarts the service and redelivers the intent.
        setIntentRedelivery(true)
        job = Job()
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(notificationReceiver, NotificationServiceReceiver.getIntentFilter())
        // Partial wake lock keeps the CPU running with the screen off while uploads run.
        wakeLock = with((applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager)) {
            newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG)
        }.apply {
            // Not reference counted, so the single release in onDestroy frees it however many
            // times acquire was reached; the timeout releases it on its own after 15 minutes.
            setReferenceCounted(false)
            if(!isHeld) acquire(WAKE_LOCK_TIMEOUT)
        }
        notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            getString(R.string.default_landetro_notification_channel_id)
        ).setPriority(NotificationCompat.PRIORITY_LOW)
    }

    /**
     * Indeterminate progress (max 0, progress 0, indeterminate true) and ongoing, so the user
     * cannot swipe it away while the upload runs; the builder is shared, so each call reapplies
     * the same settings.
     */
    private fun getIndeterminateNotification(): Notification {
        return notificationBuilder
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_photo_sync)
                .setContentTitle(
                        applicationContext.getString(R.string.sending_photo)
                )
                .build()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Blocking the worker thread is required here: IntentService treats the intent as
        // finished, and may stop the service, as soon as this method returns.
        runBlocking {
            // A null intent returns before going foreground, so nothing is shown or reported.
            intent ?: return@runBlocking
            Timber.d("PhotoIntentService. onHandleIntent. Intent: $intent")

            // The transport must be ready before either branch, since both call uploadPhotosAsync
            // on it.
            photoTransport = photoTransportWrapper.transport.await()

            startForeground(SERVICE_NOTIFICATION_ID, getIndeterminateNotification())

            // An unknown action leaves syncState at NONE, so the notification is shown and removed
            // with nothing reported.
            when (intent.action) {
                UPLOAD_EVENT_PHOTO_ACTION -> {
                    // Precondition: the extra must hold a UUID, as startUploadPhotoIntent puts it;
                    // otherwise the cast throws.
                    val eventId = intent.getSerializableExtra(EVENT_ID_KEY) as UUID
                    syncState = uploadPhotos(eventId)
                }
                UPLOAD_FAILED_PHOTOS -> {
                    syncState = uploadFailedPhotos()
                }
            }

            // true also removes the foreground notification.
            stopForeground(true)

            Timber.i("PhotoIntentService. onHandleIntent. Sync state: $syncState")

            when (syncState) {
                SyncState.SUCCESS -> notifyBySuccess()
                SyncState.FAIL -> notifyByFail()
                else -> {}
            }

            // Reset so a result can never carry over into the next intent.
            syncState = SyncState.NONE
        }
    }

    /**
     * Records every photo of the event as failed before uploading, then deletes the local file and
     * row of each photo the server reports as saved. Returns NONE when the event has no pictures,
     * otherwise SUCCESS or FAIL.
     */
    private suspend fun uploadPhotos(eventId: UUID): SyncState {
        val pictures = privateFolderPhotoProvider.getEventPictures(eventId)

        if (pictures.size == 0) {
            Timber.i("PhotoIntentService. uploadPhotos. No photo for event: $eventId")
            return SyncState.NONE
        }

        withContext(Dispatchers.IO) {
            for (picture in pictures) {
                // File names are expected to be photo UUIDs; a name that does not parse is logged
                // and skipped for the failed record, but the file is still in pictures and is
                // still uploaded.
                val photoId = try {
                    UUID.fromString(picture.nameWithoutExtension)
                } catch (e: Exception) {
                    Timber.e(e, "PhotoIntentService. uploadPhotos. There was a problem converting ${picture.nameWithoutExtension} to UUID")
                    continue
                }
                // runCatching keeps one failed insert from stopping the loop over the remaining
                // photos.
                runCatching { photoDao.insertFailedPhoto(FailedPhotos(eventId, photoId)) }
                    .onFailure {
                        Timber.e(it, "PhotoIntentService. uploadPhotos. Can't insert photo: $photoId")
                    }
            }
        }

        val response = photoTransport.uploadPhotosAsync(pictures).await()

        val failedPhotosSize = response.photoData?.failedFiles?.size ?: 0
        // Example: status OK with 2 failedFiles gives false; a non-OK status gives false even with
        // no failedFiles.
        val isAllPhotoUploaded = (response.responseStatus == ResponseStatus.OK && failedPhotosSize == 0)

        Timber.i("PhotoIntentService. uploadPhotos. Upload photos result: ${response.responseStatus}")

        // Read regardless of the status, so photos listed as saved are deleted locally even when
        // the status is not OK.
        val uploadedPhotoId = response.photoData?.savedFiles ?: listOf() // mapping from the server, each photo has name photoId

        uploadedPhotoId.forEach {
            privateFolderPhotoProvider.deletePhoto(eventId, it.toString())
        }

        photoDao.deletePhotosById(uploadedPhotoId)

        Timber.i("PhotoIntentService. uploadPhotos. Photos that were related to the event $eventId have been uploaded. Number of photos: ${uploadedPhotoId.size}")

        return if (pictures.size == 0) SyncState.NONE
               else if(isAllPhotoUploaded) SyncState.SUCCESS
               else SyncState.FAIL
    }

    /**
     * Collects every failed record, keeps only files in those events whose UUID name is among the
     * recorded photo IDs, and uploads them in one call. Only an OK response can change the result
     * from NONE.
     */
    private suspend fun uploadFailedPhotos(): SyncState {
        var syncState = SyncState.NONE

        val failedPhotos = photoDao.getAllFailedPhotos()
        val eventIds = failedPhotos.map { it.eventId }.toSet()
        val photoIds = failedPhotos.map { it.photoId }.toSet()
        val pictures = privateFolderPhotoProvider.getAllEventsPictures(eventIds)
                .filter { runCatching { photoIds.contains(UUID.fromString(it.nameWithoutExtension)) }.getOrDefault(false) }

        // No matching files means no network call and NONE, so nothing is reported.
        if (pictures.isEmpty()) return syncState

        val response = photoTransport.uploadPhotosAsync(pictures).await()

        Timber.i("PhotoIntentService. uploadFailedPhotos. Upload failed photos result: ${response.responseStatus}")

        // A non-OK status leaves syncState NONE: no files are deleted, no broadcast is sent and no
        // sync record is stored.
        if (response.responseStatus == ResponseStatus.OK) {
            val uploadedPhotosIds = response.photoData?.savedFiles ?: listOf() // mapping from the server, each photo has name photoId
            val failedPhotosIds = response.photoData?.failedFiles ?: listOf() // mapping from the server, each photo has name photoId

            // savedFiles carries only photo IDs, so the failed records are queried to find the
            // event folder of each uploaded photo before deleting its file.
            val uploadedPhotos = photoDao.getFailedPhotosByPhotosId(uploadedPhotosIds)

            uploadedPhotos.forEach {
                val photoUuid = it.photoId.toString()
                val eventUuid = it.eventId
                privateFolderPhotoProvider.deletePhoto(
                    eventId = eventUuid,
                    photoName = photoUuid
                )
            }
            photoDao.deletePhotosById(uploadedPhotosIds)

            Timber.i("PhotoIntentService. uploadFailedPhotos. Photos have been uploaded. Number of photos: ${uploadedPhotos.size}")

            // Example: 3 saved and 1 failed gives FAIL; 3 saved and none failed gives SUCCESS.
            syncState = if (failedPhotosIds.isNotEmpty()) SyncState.FAIL
                        else SyncState.SUCCESS
        }

        return syncState
    }

    /**
     * Broadcasts a failure to the receiver registered in onCreate, then stores a failed
     * PhotoSyncInfo stamped with the current time.
     */
    private fun notifyByFail() {
        // sendBroadcast returns whether any registered receiver matched the intent.
        val result = localBroadcastManager.sendBroadcast(NotificationServiceReceiver.photoSyncNotification(isSuccess = false))

        Timber.d("Is success send broadcast: $result")

        photoSyncDao.insertPhotoSyncInfo(PhotoSyncInfo(timestamp = getCurrentTimestamp(), isSuccess = false))
    }

    /**
     * Same as notifyByFail but with isSuccess true in both the broadcast and the stored record.
     */
    private fun notifyBySuccess() {
        val result = localBroadcastManager.sendBroadcast(NotificationServiceReceiver.photoSyncNotification(isSuccess = true))

        Timber.d("Is success send broadcast: $result")

        photoSyncDao.insertPhotoSyncInfo(PhotoSyncInfo(timestamp = getCurrentTimestamp(), isSuccess = true))
    }

    /**
     * Releases what onCreate set up: the coroutine job, the wake lock if its timeout has not
     * already freed it, and the local receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        localBroadcastManager.unregisterReceiver(notificationReceiver)
    }

    companion object {
        const val EVENT_ID_KEY = "eventId"
        const val UPLOAD_FAILED_PHOTOS = "com.landetro.express.fileprovider.FAILED_PHOTO"
        const val UPLOAD_EVENT_PHOTO_ACTION = "com.landetro.express.fileprovider.UPLOAD_PHOTO"

        /**
         * Used by startForeground; stopForeground(true) removes the same notification.
         */
        private const val SERVICE_NOTIFICATION_ID = 471
        private const val WAKE_LOCK_TIMEOUT = 1000L * 60L * 15L//15 minutes
        private const val TAG = "com.landetro.express.fileprovider::PhotoIntentService"

        /**
         * Default constraints for both enqueue helpers: work runs only while a network connection
         * is available.
         */
        private val uploadPhotoConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        /**
         * Casting to Serializable selects the putExtra overload that onHandleIntent reads back
         * with getSerializableExtra.
         */
        fun startUploadPhotoIntent(context: Context, eventId: UUID) = Intent(context, PhotoIntentService::class.java)
                .setAction(UPLOAD_EVENT_PHOTO_ACTION)
                .putExtra(EVENT_ID_KEY, eventId as Serializable)

        fun startFailedPhotosIntent(context: Context) = Intent(context, PhotoIntentService::class.java)
                .setAction(UPLOAD_FAILED_PHOTOS)

        /**
         * Does not start the service directly; it enqueues a one-time UploadPhotoWork request
         * carrying the data from makeUploadData(eventId), which WorkManager runs once
         * workConstraints are met.
         */
        fun uploadEventPhotos(eventId: UUID, workConstraints: Constraints = uploadPhotoConstraints) {
            val uploadPhotoWorkData = UploadPhotoWork.makeUploadData(eventId)

            OneTimeWorkRequest.Builder(UploadPhotoWork::class.java)
                    .setInputData(uploadPhotoWorkData)
                    .setConstraints(workConstraints)
                    .build()
                    .also {
                        WorkManager.getInstance().enqueue(it)
                    }
        }

        /**
         * Like uploadEventPhotos, but the work input comes from makeFailedUploadData and carries
         * no event.
         */
        fun uploadFailedPhotos(workConstraints: Constraints = uploadPhotoConstraints) {
            val uploadFailedPhotosWorkData = UploadPhotoWork.makeFailedUploadData()

            OneTimeWorkRequest.Builder(UploadPhotoWork::class.java)
                    .setInputData(uploadFailedPhotosWorkData)
                    .setConstraints(workConstraints)
                    .build()
                    .also {
                        WorkManager.getInstance().enqueue(it)
                    }
        }
    }
}
