package com.landetro.express.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.landetro.express.exceptions.LocationPermissionDeniedException
import com.landetro.express.service.GPSService
import java.util.concurrent.TimeUnit

/**
 * #Brief  Android Services manager to control device Services.
 *
 * #See    FusedLocationProviderClient,
 *         LocationRequest,
 *         ContextCompat,
 *         PendingIntent,
 *         GPSService,
 *         GoogleApiAvailability,
 *         GooglePlayServicesNotAvailableException,
 *         LocationPermissionDeniedException,
 *         TimeUnit.
 */
class LocationManagerWrapper private constructor(private val context: Context) {

    companion object {

        /**
         * Each call builds a new wrapper; nothing is cached.
         */
        fun instance(context: Context) : LocationManagerWrapper{
            return LocationManagerWrapper(context)
        }
    }

    private val isCoarseLocationPermissionGranted get() = ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    private val isFineLocationPermissionGranted get() = ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Check if Google Play Services are Available or not.
     *
     * @return      boolean which says if Google Play Services are Available or not.
     *
     * #See        GoogleApiAvailabilityLight,
     *             ConnectionResult.
     */
    private val playServicesAvailabilityCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext)
    /**
     * Availability is read once at construction; later changes are not seen by this object.
     */
    val playServiceAvailable = playServicesAvailabilityCode == ConnectionResult.SUCCESS


    /**
     * If Google Play Services are available, make a [FusedLocationProviderClient] object.
     *
     * #See        FusedLocationProviderClient.
     */
    private val locationClient = if (playServiceAvailable) LocationServices.getFusedLocationProviderClient(context.applicationContext) else null


    /**
     * Built on every access with request code 0 and no flags, so each access matches the same
     * PendingIntent and stopGPSService can remove what startGPSTracking registered.
     */
    private val gpsServicePendingIntent: PendingIntent
        get() = PendingIntent.getService(context.applicationContext, 0, GPSService.newIntent(context.applicationContext), 0)

    /**
     * Shows whether GPS tracking through GPSService has been started.
     *
     * @return      boolean which says if the GPSService PendingIntent already exists.
     *
     * #See        GPSService,
     *             PendingIntent.
     */
    val isTrackingStarted: Boolean
        get() {
            // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when none
            // exists, so this query never creates one.
            val intentFilter = PendingIntent.getService(context.applicationContext, 0, GPSService.newIntent(context.applicationContext), PendingIntent.FLAG_NO_CREATE)

            return intentFilter != null
        }

    /**
     * Shows that GPS Location permission is granted.
     *
     * @return      boolean which says if GPS Location permission is granted.
     */
    val locationPermissionGranted: Boolean
        get() = isCoarseLocationPermissionGranted && isFineLocationPermissionGranted

    /**
     * Start GPS Tracking.
     *
     * @param interval  Interval as Long for specify a frequency of tracking.
     * @param timeUnit  GPS Tracking frequency TimeUnit.
     *
     * @exception   GooglePlayServicesNotAvailableException This exception is expected when the device doesn't have Google Play Services Available.
     * @exception   LocationPermissionDeniedException This exception is expected when the user has denied location permission.
     *
     * #See        GPSService,
     *             FusedLocationProviderClient.
     */
    @Throws(GooglePlayServicesNotAvailableException::class, LocationPermissionDeniedException::class)
    fun startGPSTracking(interval: Long = 1L, timeUnit: TimeUnit = TimeUnit.MINUTES) {
        // The Play Services check comes first, so with no Play Services the permission check is
        // never reached.
        if (!playServiceAvailable) {
            throw GooglePlayServicesNotAvailableException(playServicesAvailabilityCode)
        }

        val locationRequest = configureLocationRequest(interval, timeUnit)

        if (ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Both coarse and fine location must be granted; either one missing fails here.
            throw LocationPermissionDeniedException("Permission %s or%s is denied."
                .format(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }

        // Updates go to GPSService through the PendingIntent, so they keep arriving until
        // stopGPSService is called, independent of this object.
        locationClient?.requestLocationUpdates(locationRequest, gpsServicePendingIntent)
    }

    @Throws(GooglePlayServicesNotAvailableException::class, LocationPermissionDeniedException::class)
    fun startGPSTracking(interval: Long, callback: LocationCallback, timeUnit: TimeUnit = TimeUnit.MINUTES) {
        if (!playServiceAvailable) {
            throw GooglePlayServicesNotAvailableException(playServicesAvailabilityCode)
        }

        val locationRequest = configureLocationRequest(interval, timeUnit)

        if (ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            throw LocationPermissionDeniedException("Permission %s or%s is denied."
                .format(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }

        // With a null looper, callbacks arrive on the calling thread's looper.
        locationClient?.requestLocationUpdates(locationRequest, callback, null)
    }

    fun stopGPSTracking(callback: LocationCallback) {
        // Only the same callback instance passed to startGPSTracking is removed.
        locationClient?.removeLocationUpdates(callback)
    }

    /**
     * Stop GPS Service.
     *
     * #See        FusedLocationProviderClient.
     */
    fun stopGPSService() {
        locationClient?.removeLocationUpdates(gpsServicePendingIntent)
        gpsServicePendingIntent.cancel()
    }

    /**
     * Configure LocationRequest with Time Unit.
     *
     * @param interval  Interval as Long to specify a frequency of tracking.
     * @param timeUnit  GPS Tracking frequency TimeUnit. [TimeUnit.MILLISECONDS], [TimeUnit.MINUTES].
     *
     * @return          LocationRequest Object. Period basis
     *
     * #See        LocationRequest,
     *             TimeUnit.
     */
    private fun configureLocationRequest(interval: Long, timeUnit: TimeUnit): LocationRequest? {
        // For example, 1 minute gives an interval of 60000 ms and a fastest interval of 30000 ms.
        val locationTimeInterval = timeUnit.toMillis(interval)
        var fastestLocationTimeInterval = locationTimeInterval / 2

        // A 0 or 1 ms interval halves to 0, so the fastest interval is clamped to 1 ms.
        if (fastestLocationTimeInterval <= 0) {
            fastestLocationTimeInterval = 1
        }

        val locationRequest = LocationRequest.create()

        locationRequest?.apply {
            this.interval = locationTimeInterval
            this.fastestInterval = fastestLocationTimeInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        return locationRequest
    }
}
