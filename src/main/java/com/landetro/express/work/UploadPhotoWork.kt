/*
 * Queues photo uploads for an event through WorkManager by starting PhotoIntentService in the
 * foreground. makeUploadData or makeRetryUploadData build the input under private keys, and doWork
 * reads them back, validates the action, the event id and, for retries, the photo names and try
 * count, then builds the matching service intent. Success is reported once the service is started,
 * not when the upload finishes.
 */
package com.landetro.express.work

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.landetro.express.service.PhotoIntentService
import java.util.UUID
import timber.log.Timber

class UploadPhotoWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * A missing action or event id throws rather than returning failure; an unmatched action falls
     * through the when to the failure return at the end.
     */
    override fun doWork(): Result {
        val actionType = inputData.getString(ACTION_TYPE_KEY)
            ?: throw IllegalArgumentException("ActionType is null")

        when (actionType) {
            UPLOAD_PHOTO_ACTION -> {
                val eventId = inputData.getString(EVENT_ID_KEY)
                    ?: throw IllegalArgumentException("EventId is null")

                // UUID.fromString throws IllegalArgumentException if the stored string is not a
                // valid UUID.
                val uuidEventId = UUID.fromString(eventId)

                val context = applicationContext
                val intent = PhotoIntentService.startUploadPhotoIntent(context, uuidEventId)
                ContextCompat.startForegroundService(context, intent)

                return Result.success()
            }
            RETRY_UPLOAD_PHOTO_ACTION -> {
                val eventId = inputData.getString(EVENT_ID_KEY)
                    ?: throw IllegalArgumentException("EventId is null")

                val uuidEventId = UUID.fromString(eventId)

                val photoNameKey = inputData.getStringArray(PHOTO_NAME_KEY)
                    ?: throw IllegalArgumentException("Photo name key is null")

                // The -1 default makes a missing count fail the positive check below, the same as
                // 0 or a negative value.
                val tryCount = inputData.getInt(TRY_COUNT_KEY, -1)
                if (tryCount <= 0) {
                    throw java.lang.IllegalArgumentException("Try count less or equals 0. Allow only positive value")
                }

                val context = applicationContext
                val intent = PhotoIntentService.startTryUploadPhotoIntent(
                    context,
                    uuidEventId,
                    photoNameKey,
                    tryCount
                )

                ContextCompat.startForegroundService(context, intent)
                return Result.success()
            }
        }

        Timber.wtf("Unknown action type. Work will be fail")
        return Result.failure()
    }

    companion object {
        fun makeUploadData(eventId: UUID): Data {

            return workDataOf(
                EVENT_ID_KEY to eventId.toString(),
                ACTION_TYPE_KEY to UPLOAD_PHOTO_ACTION
            )
        }

        /**
         * retryCount defaults to 1, the smallest count doWork accepts; passing 0 or less builds
         * data that doWork rejects with an exception.
         */
        fun makeRetryUploadData(eventId: UUID, photoNames: Array<String>, retryCount: Int = 1): Data {

            return workDataOf(
                    EVENT_ID_KEY to eventId.toString(),
                    ACTION_TYPE_KEY to RETRY_UPLOAD_PHOTO_ACTION,
                    PHOTO_NAME_KEY to photoNames,
                    TRY_COUNT_KEY to retryCount
            )
        }

        /**
         * Keys and action strings are private, so only data built by the two functions above
         * matches what doWork reads.
         */
        private const val ACTION_TYPE_KEY = "action"
        private const val EVENT_ID_KEY = "eventId"
        private const val PHOTO_NAME_KEY = "photoName"
        private const val TRY_COUNT_KEY = "tryCount"
        private const val UPLOAD_PHOTO_ACTION = "com.landetro.express.fileprovider.UPLOAD_PHOTO"
        private const val RETRY_UPLOAD_PHOTO_ACTION = "com.landetro.express.fileprovider.RETRY_UPLOAD_PHOTO"
    }
}
