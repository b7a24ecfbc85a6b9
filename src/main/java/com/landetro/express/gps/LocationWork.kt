/*
 * Starts or stops the foreground GPS service from WorkManager, based on input flags and stored
 * mobile settings. The companion functions enqueue work requests for this worker: a periodic
 * start, a unique one-time start tagged as init work, a one-time route-stop request and a one-time
 * stop request. Each run of doWork picks its branch from the input Data. Dependencies are injected
 * when the worker is constructed, and a failed injection makes every run ask for a retry.
 */
package com.landetro.express.gps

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
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.wrappers.LocationManagerWrapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

//TODO: LocationWork заменить функционал с SettingsWork
class LocationWork(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object{

        private const val PERIODIC_LOCATION_WORK_NAME = "periodicLocationWork"
        private const val START_LOCATION_UNIQUE_WORK_NAME = "startLocationWorkUnique"

        private const val START_TRACKING_KEY = "startTracking"
        private const val STOP_ROUTE_TRACKING = "stopRouteTracking"

        private const val ONE_TIME_INIT_WORK = "oneTimeInitWork"

        /**
         * REPLACE cancels any periodic work already queued under this name, so repeated calls keep
         * a single schedule and restart its timing.
         */
        fun startPeriodicLocationWork() {
            WorkManager.getInstance()
                .enqueueUniquePeriodicWork(
                    PERIODIC_LOCATION_WORK_NAME,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicLocationWorkRequest()
                )
        }

        /**
         * The ONE_TIME_INIT_WORK tag does two things: it makes failures return retry in
         * returnFailResultByWorkType, and it lets stopLocationTracking cancel this request by tag.
         * REPLACE drops an earlier pending init request.
         */
        fun startLocationTrackingWork() {
            WorkManager.getInstance()
                .beginUniqueWork(
                    START_LOCATION_UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    startLocationTrackingWorkRequest(
                        workDataOf(
                            START_TRACKING_KEY to true
                        ),ONE_TIME_INIT_WORK
                    )
                ).enqueue()
        }

        /**
         * This request has no tag, so a permission or Play Services failure in it ends as success
         * rather than retry.
         */
        fun stopRouteTracking() {
            OneTimeWorkRequestBuilder<LocationWork>()
                .setInputData(
                    workDataOf(
                        STOP_ROUTE_TRACKING to true
                    )
                ).build().let { workRequest ->
                    WorkManager.getInstance().enqueue(workRequest)
                }
        }

        /**
         * Pending starts, both periodic and init, are cancelled before the stop request is
         * enqueued, so a queued start cannot bring the service back afterwards. The stop request
         * carries startTracking=false and no route flag, so doWork sends it to stopTracking.
         */
        fun stopLocationTracking() {
            val workManager = WorkManager.getInstance()
            workManager.cancelUniqueWork(PERIODIC_LOCATION_WORK_NAME)
            workManager.cancelAllWorkByTag(ONE_TIME_INIT_WORK)
            workManager.enqueue(
                startLocationTrackingWorkRequest(
                    workDataOf(
                        START_TRACKING_KEY to false
                    )
                )
            )
        }

        /**
         * Запуск каждые 15 минут
         * */
        private fun periodicLocationWorkRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<LocationWork>(
                    900000,
                    TimeUnit.MILLISECONDS,
                    300000,
                    TimeUnit.MILLISECONDS
                ).setInputData(
                    workDataOf(
                        START_TRACKING_KEY to true
                    )
                ).build()

        /**
         * LINEAR backoff multiplies the 1-minute delay by the attempt count, so retries wait about
         * 1, 2, 3 minutes and so on.
         */
        private fun startLocationTrackingWorkRequest (
            inputData: Data,
            inputTag: String? = null
        ): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<LocationWork>()
                .setInputData(inputData)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.MINUTES)
                .apply {
                    // Only startLocationTrackingWork passes a tag, so only the init request is
                    // tagged.
                    inputTag?.let {
                        addTag(it)
                    }
                }.build()
    }

    /**
     * Read once at construction from the request's tags. It decides whether a failed start retries
     * or ends as success.
     */
    private val isOneTimeInitWork = tags.contains(ONE_TIME_INIT_WORK)
    private val locationManagerWrapper = LocationManagerWrapper(context)

    @Inject
    lateinit var database: LandetroExpressDatabase

    @Inject
    lateinit var userCredentialRepository: UserCredentialRepository

    /**
     * Injection runs in this initializer when the worker is constructed. Any exception sets the
     * flag, so doWork retries instead of touching the uninitialized lateinit fields.
     */
    private var hasInitException = try {
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)
        false
    } catch (e: Exception) {
        true
    }

    override suspend fun doWork(): Result {
        if (hasInitException) {
            return Result.retry()
        }

        // The start flag is checked first. Data where neither flag is true, such as the stop
        // request, falls through to stopTracking.
        return if (inputData.getBoolean(START_TRACKING_KEY, false)) {
            startTracking()
        } else if (inputData.getBoolean(STOP_ROUTE_TRACKING, false)) {
            stopRouteTracking()
        } else {
            stopTracking()
        }

    }

    /**
     * Missing Play Services is treated as permanent: the reason is recorded, all scheduled
     * tracking is cancelled and the result is failure. Missing location permission fails according
     * to the work type, so init work can retry later.
     */
    private fun startTracking(): Result {
        val userCredential = userCredentialRepository.getUserCredential()

        if (!locationManagerWrapper.playServiceAvailable) {
            writePlayServicesUnavailableReason(userCredential)
            stopLocationTracking()
            return Result.failure()
        }

        if (!locationManagerWrapper.locationPermissionGranted) {
            writePermissionDeniedReason(userCredential)
            return returnFailResultByWorkType()
        }

        return try {
            with(database.settingsGetDao) {
                // Only relevant for a signed-in user: whether the user has no open route
                val hasNoOpenRoute = if (!userCredential.isEmpty) {
                    val userId = database.userDaoGetQueries
                        .getCurrentUserByUserName(userCredential.userName)?.id
                    // True when the user has no stored record or no open route. A signed-out user
                    // gets false, so the manual-mode check below never blocks them.
                    userId?.let { database.routeGetDao.getOpenRouteForUserOrNull(it) } == null
                } else {
                    false
                }

                val trackingIsEnable = getSettingLogicValue(MobileSettings.IS_GPS_TRACKING_ENABLE)
                Timber.d("Is tracking enable: $trackingIsEnable")
                // Disabled tracking still ends as success, so periodic work stays scheduled and
                // picks up a later change to the setting.
                if (!trackingIsEnable) {
                    return@startTracking Result.success()
                }

                val trackingIsAutomatic =
                    getSettingLogicValue(MobileSettings.IS_GPS_TRACKING_AUTOMATIC)
                Timber.d("Is auto tracking enable $trackingIsAutomatic")
                //TODO: Проверка на рабочее время

                if (!trackingIsAutomatic && hasNoOpenRoute) {
                    return@startTracking Result.success()
                }
                // Avoids sending a second start intent while the service already reports that it
                // is tracking.
                if (locationManagerWrapper.isTrackingStarted) {
                    return@startTracking Result.success()
                }

                // Falls back to 1 when the setting has no value. The number is passed unchanged to
                // GPSCoroutineService.newIntent.
                val trackingInterval = getLongValueOrDefault(
                    MobileSettings.GPS_TRACKING_FREQUENCY,
                    1
                )
                Timber.d("GPS Interval is $trackingInterval")
                ContextCompat.startForegroundService(
                    applicationContext,
                    GPSCoroutineService.newIntent(
                        applicationContext,
                        trackingInterval
                    )
                )
            }

            Result.success()
        } catch (e: LocationPermissionDeniedException) {
            writePermissionDeniedReason(userCredential)
            Timber.e(e)
            returnFailResultByWorkType()
        } catch (e: GooglePlayServicesNotAvailableException) {
            writePlayServicesUnavailableReason(userCredential)
            Timber.e(e)
            returnFailResultByWorkType()
        }
    }

    private fun stopTracking(): Result {
        applicationContext.stopService(
            GPSCoroutineService.newIntent(applicationContext)
        )
        return Result.success()
    }

    /**
     * In automatic mode the service keeps running after a route ends. Any other value, including
     * null, stops it.
     */
    private fun stopRouteTracking(): Result =
        when (
            database.settingsGetDao.getSettingLogicValue(
            MobileSettings.IS_GPS_TRACKING_AUTOMATIC
            )
        ) {
            true -> Result.success()
            else -> stopTracking()
        }

    private fun writePermissionDeniedReason(userCredential: UserCredential) {
        if (userCredential.isEmpty) {
            return
        }
    }

    private fun writePlayServicesUnavailableReason(userCredential: UserCredential) {
        if (userCredential.isEmpty) {
            return
        }
    }

    /**
     * Tagged init work retries with the linear backoff. Periodic and other requests end as
     * success, so a failure does not trigger WorkManager retries and periodic work simply runs
     * again at its next interval.
     */
    private fun returnFailResultByWorkType(): Result {
        return if (isOneTimeInitWork) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
