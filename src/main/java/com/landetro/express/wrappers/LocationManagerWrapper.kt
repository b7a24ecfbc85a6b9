/*
 * Starts and stops fused location updates from Google Play services, delivered either to
 * GPSService through a PendingIntent or to a caller's LocationCallback. Play services availability
 * is checked once at construction, and the fused client exists only when that check succeeded, so
 * every later call depends on it. Both start variants check both location permissions before
 * requesting updates and throw otherwise. Service-based tracking is detected, stopped and
 * cancelled by recreating the same PendingIntent, with request code 0 and the GPSService intent.
 */
package com.landetro.express.wrappers

import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.landetro.express.exceptions.LocationPermissionDeniedException
import com.landetro.express.gps.GPSService

import java.util.concurrent.TimeUnit

import kotlin.math.abs

class LocationManagerWrapper(val context: Context) {
    private val playServicesAvailabilityCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext)
    val playServiceAvailable = playServicesAvailabilityCode == ConnectionResult.SUCCESS

    private val isCoarseLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private val isFineLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Null exactly when play services were unavailable. In that case the start methods throw
     * before reaching it, getLastLocation returns null and the stop methods remove nothing.
     */
    private val locationClient: FusedLocationProviderClient? =
            if (playServiceAvailable) LocationServices.getFusedLocationProviderClient(context.applicationContext)
            else null

    /**
     * Built on every read. The system returns the same PendingIntent for an equal intent and
     * request code, which lets stopGPSService remove the registration made by startGPSTracking. It
     * is mutable so the location provider can add its results to the intent.
     */
    private val gpsServicePendingIntent: PendingIntent
        get() = PendingIntent.getService(context.applicationContext,
                0,
                GPSService.newIntent(context.applicationContext),
                PendingIntent.FLAG_MUTABLE)

    val locationPermissionGranted: Boolean
        get() = isCoarseLocationPermissionGranted && isFineLocationPermissionGranted

    /**
     * FLAG_NO_CREATE returns null instead of creating one, so this is true while a matching
     * PendingIntent exists, as after startGPSTracking until stopGPSService cancels it.
     */
    val isTrackingStarted: Boolean
        get() = PendingIntent.getService(context.applicationContext,
                0,
                GPSService.newIntent(context.applicationContext),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE) != null

    @Throws(
            GooglePlayServicesNotAvailableException::class,
            LocationPermissionDeniedException::class
    )
    fun startGPSTracking(interval: Long = 1, timeUnit: TimeUnit = TimeUnit.MINUTES) {
        if (playServiceAvailable) {
            // A negative interval is made positive before conversion.
            val locationRequest = configureLocationRequest(abs(interval), timeUnit)

            if (ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationClient?.requestLocationUpdates(locationRequest, gpsServicePendingIntent)
            } else {
                throw LocationPermissionDeniedException("Permission ${android.Manifest.permission.ACCESS_FINE_LOCATION} or" +
                        "${android.Manifest.permission.ACCESS_COARSE_LOCATION} is denied.")
            }
        } else {
            throw GooglePlayServicesNotAvailableException(playServicesAvailabilityCode)
        }
    }

    @Throws(
            GooglePlayServicesNotAvailableException::class,
            LocationPermissionDeniedException::class
    )
    fun startGPSTracking(interval: Long, callback: LocationCallback, timeUnit: TimeUnit = TimeUnit.MINUTES) {
        if (playServiceAvailable) {
            val locationRequest = configureLocationRequest(abs(interval), timeUnit)

            if (ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Updates stay registered until stopGPSTracking is called with this same callback
                // object.
                locationClient?.requestLocationUpdates(locationRequest, callback, null)
            } else {
                throw LocationPermissionDeniedException("Permission ${android.Manifest.permission.ACCESS_FINE_LOCATION} or" +
                        "${android.Manifest.permission.ACCESS_COARSE_LOCATION} is denied.")
            }
        } else {
            throw GooglePlayServicesNotAvailableException(playServicesAvailabilityCode)
        }
    }

    fun getLastLocation(): Task<Location>? {
        return if (ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Null when play services are unavailable or permission is missing; the Task itself
            // may complete with a null Location when none is known.
            locationClient?.lastLocation
        } else {
            null
        }
    }

    fun stopGPSTracking(callback: LocationCallback) {
        locationClient?.removeLocationUpdates(callback)
    }

    fun stopGPSService() {
        val pendingIntent = gpsServicePendingIntent
        locationClient?.removeLocationUpdates(pendingIntent)
        // Cancelling after removing updates makes isTrackingStarted report false afterwards.
        pendingIntent.cancel()
    }

    private fun configureLocationRequest(interval: Long, timeUnit: TimeUnit): LocationRequest? {
        val expectedTimeMs = timeUnit.toMillis(interval)
        // The fastest interval is half the requested one, at least 1 ms. Example: 1 minute gives
        // 60,000 ms and 30,000 ms; 0 or 1 ms gives a fastest interval of 1 ms, because halving
        // yields 0.
        var fastestExpectedTimeMs = expectedTimeMs / 2
        if (fastestExpectedTimeMs <= 0) {
            fastestExpectedTimeMs = 1
        }

        return LocationRequest.create()?.apply {
            this.interval = expectedTimeMs
            this.fastestInterval = fastestExpectedTimeMs
            this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
