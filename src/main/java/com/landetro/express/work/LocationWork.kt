/*
 * Schedules and runs background work that starts or stops a foreground GPS tracking service. The
 * companion builds three kinds of request: a periodic one and a tagged one-time init one, both
 * carrying startTracking=true, and an untagged one-time one carrying false. doWork reads that flag
 * and branches. The start path checks Play Services, location permission and the tracking settings
 * from the database before it launches the service. Dependencies are injected in the init block,
 * and failed starts are retried only for the tagged init work.
 */
package com.landetro.express.work

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.exceptions.LocationPermissionDeniedException
import com.landetro.express.location.LocationManagerWrapper
import com.landetro.express.service.GPSCoroutineService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class LocationWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var database: LandetroExpressDatabase

    @Inject
    lateinit var userCredentialRepository: UserCredentialRepository

    private val locationManagerWrapper = LocationManagerWrapper.instance(context)

    /**
     * Tags are fixed when the request is built, so only requests from startLocationTrackingWork
     * carry this tag. It decides whether a failed start is retried.
     */
    private val isOneTimeInitWork = tags.contains(ONE_TIME_INIT_WORK)

    companion object {

        private const val PERIODIC_LOCATION_WORK_NAME = "periodicLocationWork"
        private const val ONE_TIME_INIT_WORK = "oneTimeInitWork"
        private const val START_LOCATION_UNIQUE_WORK_NAME = "startLocationWorkUnique"
        private const val START_TRACKING_KEY = "startTracking"

        fun startPeriodicLocationWork() {
            // REPLACE cancels any existing periodic work with this name and schedules the new
            // request, so calling this again restarts the cycle rather than adding a second one.
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                PERIODIC_LOCATION_WORK_NAME,
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicLocationWorkRequest()
            )
        }

        fun startLocationTrackingWork() {
            // The unique name lets REPLACE cancel a pending or running init request before the new
            // one is queued.
            WorkManager.getInstance()
                .beginUniqueWork(
                    START_LOCATION_UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    startLocationTrackingWorkRequest(startTrackingInputData(true), ONE_TIME_INIT_WORK)
                )
                .enqueue()
        }

        // Both start paths are cancelled first, then a one-time request with startTracking=false
        // is queued. That request has no tag, so the tag cancel does not remove it, and its doWork
        // stops the service.
        fun stopLocationTracking() {
            WorkManager.getInstance().apply {
                cancelUniqueWork(PERIODIC_LOCATION_WORK_NAME)
                cancelAllWorkByTag(ONE_TIME_INIT_WORK)
                val startTrackingWR = startLocationTrackingWorkRequest(startTrackingInputData(false))
                enqueue(startTrackingWR)
            }
        }

        // Repeats every 15 minutes with a 5 minute flex window
        private fun periodicLocationWorkRequest(): PeriodicWorkRequest {
            return PeriodicWorkRequestBuilder<LocationWork>(
                900000L, TimeUnit.MILLISECONDS,
                300000L, TimeUnit.MILLISECONDS
            )
                .setInputData(startTrackingInputData(true))
                .build()
        }

        private fun startLocationTrackingWorkRequest(
            inputData: Data, tag: String? = null
        ): OneTimeWorkRequest {
            // Linear backoff applies when doWork returns retry: the delay grows by one minute per
            // attempt, for example 1, 2, then 3 minutes.
            val builder = OneTimeWorkRequestBuilder<LocationWork>()
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)

            // A null tag leaves the request untagged, as for the stop request.
            tag?.let { builder.addTag(it) }
            return builder.build()
        }

        private fun startTrackingInputData(enabled: Boolean) =
            workDataOf(START_TRACKING_KEY to enabled)
    }

    init {
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext)
            .graph
            .inject(this)
    }

    override suspend fun doWork(): Result {
        // A missing key reads as false, so a request built without input data stops tracking.
        return if (inputData.getBoolean(START_TRACKING_KEY, false)) {
            startTracking()
        } else {
            stopTracking()
        }
    }

    private fun startTracking(): Result {

        val userCredential = userCredentialRepository.userCredential
        // Without Play Services tracking cannot start, so all scheduled start work is cancelled
        // and a stop request is queued. This returns failure whatever the work type.
        if (!locationManagerWrapper.playServiceAvailable) {
            writePlayServicesUnavailableReason(userCredential)
            stopLocationTracking()
            return Result.failure()
        }
        // Permission can be granted later, so init work retries, while periodic work reports
        // success and runs again next period.
        if (!locationManagerWrapper.locationPermissionGranted) {
            writePermissionDeniedReason(userCredential)
            return returnFailResultByWorkType()
        }
        try {
            val settingsGetDao = database.getSettingsGetDao()
            val isTrackingEnable = settingsGetDao.getSettingLogicValue(MobileSettings.IS_GPS_TRACKING_ENABLE)
            Timber.d("Is tracking enable: $isTrackingEnable")
            // Disabled tracking counts as success, so init work does not retry.
            if (!isTrackingEnable) {
                return Result.success()
            }
            val isAutomaticTrackingEnable = settingsGetDao.getSettingLogicValue(MobileSettings.IS_GPS_TRACKING_AUTOMATIC)
            Timber.d("Is auto tracking enable $isAutomaticTrackingEnable")
            if (!isAutomaticTrackingEnable) {
                return Result.success()
            }
            // Avoids starting a second service while one is already tracking.
            if (locationManagerWrapper.isTrackingStarted) {
                return Result.success()
            }
            // Falls back to 1 when the frequency setting has no value; the value is passed
            // unchanged to the service intent.
            val intervalGps =
                settingsGetDao.getLongValueOrDefault(
                    MobileSettings.GPS_TRACKING_FREQUENCY,
                    1L
                )
            Timber.d("GPS Interval is $intervalGps")
            // ContextCompat uses startForegroundService on API 26 and later, where the started
            // service must promote itself to the foreground shortly after it starts.
            ContextCompat.startForegroundService(
                applicationContext,
                GPSCoroutineService.newIntent(applicationContext, intervalGps)
            )
        } catch (e: LocationPermissionDeniedException) {
            writePermissionDeniedReason(userCredential)
            Timber.e(e)
            return returnFailResultByWorkType()
        } catch (e: GooglePlayServicesNotAvailableException) {
            writePlayServicesUnavailableReason(userCredential)
            Timber.e(e)
            return returnFailResultByWorkType()
        }
        return Result.success()
    }

    private fun stopTracking(): Result {
        // The intent only identifies the service. The stopService result is ignored, so this
        // reports success whether or not the service was running.
        applicationContext.stopService(GPSCoroutineService.newIntent(applicationContext))
        return Result.success()
    }

    // The reason is not stored anywhere yet
    private fun writePermissionDeniedReason(credential: UserCredential) {
        if (credential.isEmpty()) {
            return
        }
    }

    // The reason is not stored anywhere yet
    private fun writePlayServicesUnavailableReason(credential: UserCredential) {
        if (credential.isEmpty()) {
            return
        }
    }

    /**
     * Only the tagged init request retries, using the one-minute linear backoff. Periodic and
     * untagged requests report success instead.
     */
    private fun returnFailResultByWorkType(): Result {
        return if (isOneTimeInitWork) {
            Result.retry()
        } else Result.success()
    }
}
