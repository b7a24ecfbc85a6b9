/*
 * Keeps a foreground service running while fused location results arrive. onCreate injects the
 * fields and builds the wrapper, and each onStartCommand posts the notification and restarts
 * tracking with the frequency from the intent. onDestroy removes the callback. Each LocationResult
 * starts a coroutine that builds a new LocationSender for that batch. A denied permission or
 * missing Play services is logged and stops the service.
 */
package com.landetro.express.gps

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.base.BaseCoroutineService
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.exceptions.LocationPermissionDeniedException
import com.landetro.express.remote.service.LocationService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.wrappers.LocationManagerWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Foreground service that keeps location tracking running: it asks for fixes every
 * [FREQUENCY_KEY] minutes and hands each batch to [LocationSender], which sends it to the server
 * or keeps it in the location table. Started and stopped by LocationWork.
 */
class GPSCoroutineService : BaseCoroutineService(Dispatchers.IO) {

    /**
     * Set by graph.inject in onCreate, before tracking starts, so the callback never reads them
     * uninitialised.
     */
    @Inject lateinit var userCredentialRepository: UserCredentialRepository
    @Inject lateinit var database: LandetroExpressDatabase
    @Inject lateinit var locationService: LocationService

    private lateinit var locationManagerWrapper: LocationManagerWrapper

    /**
     * The same object is passed to start and stop, so a stop can remove the request that an
     * earlier start made.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // The send runs as a coroutine in the service scope, so the callback returns at once.
            coroutineScope.launch {
                LocationSender(userCredentialRepository, database, locationService)
                    .send(result.locations)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)
        locationManagerWrapper = LocationManagerWrapper(applicationContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called first on each start, so the notification is shown even on the paths that end in
        // stopSelf.
        startForeground(NOTIFICATION_ID, makeNotification())
        // A null intent or a missing extra both give 1, so newIntent(context) with no frequency
        // tracks with a frequency of 1.
        val frequency = intent?.getLongExtra(FREQUENCY_KEY, 1) ?: 1
        try {
            // A new start may carry another frequency: the old request is replaced.
            locationManagerWrapper.stopGPSTracking(locationCallback)
            locationManagerWrapper.startGPSTracking(frequency, locationCallback)
        } catch (e: LocationPermissionDeniedException) {
            Timber.e(e)
            stopSelf()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Timber.e(e)
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Removes the callback so no more results launch coroutines after the service has gone.
        locationManagerWrapper.stopGPSTracking(locationCallback)
        super.onDestroy()
    }

    private fun makeNotification() =
        NotificationCompat.Builder(
            applicationContext,
            getString(R.string.default_landetro_notification_channel_id)
        )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .build()

    companion object {
        private const val FREQUENCY_KEY = "frequency"
        // Each start reuses this id, so the one ongoing notification is replaced and not added
        // again.
        private const val NOTIFICATION_ID = 472

        /**
         * Starts tracking with a fix every [frequency] minutes.
         */
        fun newIntent(context: Context, frequency: Long): Intent =
            newIntent(context).putExtra(FREQUENCY_KEY, frequency)

        fun newIntent(context: Context): Intent = Intent(context, GPSCoroutineService::class.java)
    }
}
