/*
 * Background work that turns its input data into a foreground start of PhotoIntentService. The
 * companion builds the input: makeUploadData stores the event id with the upload action, and
 * makeFailedUploadData stores only the failed-photos action. doWork reads the action back, starts
 * the matching service intent and reports success. Any other action string makes the work fail.
 */
package com.landetro.express.ui.photo

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.UUID
import timber.log.Timber

class UploadPhotoWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing action throws instead of returning a failure result.
        val actionType = inputData.getString(ACTION_TYPE_KEY) ?: throw IllegalArgumentException("ActionType is null")

        if (actionType == "com.landetro.express.fileprovider.UPLOAD_PHOTO") {
            // The id travels as a string; a malformed value makes UUID.fromString throw.
            val eventId = inputData.getString("eventId") ?: throw IllegalArgumentException("EventId is null")

            val serviceIntent = PhotoIntentService
                .startUploadPhotoIntent(applicationContext, UUID.fromString(eventId))

            ContextCompat.startForegroundService(applicationContext, serviceIntent)

            // Success means only that the service was started, not that the upload finished.
            return Result.success()

        } else if (actionType == "com.landetro.express.fileprovider.FAILED_PHOTO") {
            val serviceIntent = PhotoIntentService.startFailedPhotosIntent(applicationContext)
            ContextCompat.startForegroundService(applicationContext, serviceIntent)

            return Result.success()
        }

        // Reached only when the action matches neither known string.
        Timber.wtf("Unknown action type. Work will be fail")
        return Result.failure()
    }

    companion object {
        private const val ACTION_TYPE_KEY = "action"

        fun makeUploadData(eventId: UUID): Data = workDataOf(
            "eventId" to eventId.toString(),
            ACTION_TYPE_KEY to "com.landetro.express.fileprovider.UPLOAD_PHOTO"
        )

        fun makeFailedUploadData(): Data = workDataOf(
            ACTION_TYPE_KEY to "com.landetro.express.fileprovider.FAILED_PHOTO"
        )
    }
}
