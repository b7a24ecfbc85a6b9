/*
 * Android map helpers: a Play services check that logs the failure code, a camera fit of a
 * GoogleMap to a set of points, and launchers that open a geo URI in a map app picked by the user.
 * startMapChooser validates coordinates and hands them to openMapsInChooser. That function builds
 * the URI and shows the chooser only when some activity can handle it, showing a toast otherwise.
 */
package com.landetro.express.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.location.Location
import android.net.Uri

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.landetro.express.R
import com.landetro.express.utils.ui.extension.toast

import java.math.BigDecimal

import timber.log.Timber

fun Context.isPlayServicesConfigured(): Boolean =
    with(GoogleApiAvailability.getInstance()) {
        val code = isGooglePlayServicesAvailable(this@isPlayServicesConfigured)
        if (code != ConnectionResult.SUCCESS) {
            Timber.e("Error connecting with Google Play services. Code: $code")
            false
        } else {
            true
        }
    }

/**Changing zoom for google map*/
fun GoogleMap.changeZoomOfMap(
    resources: Resources,
    listOfLatLng: List<LatLng>? = null,
    listOfLocation: List<Location>? = null,
    offsetFromEdges: Double = 0.22

) {
    // Both lists null leaves nothing to fit; the next check also returns silently when both are
    // empty, or when one is null and the other empty.
    if (listOfLatLng == null && listOfLocation == null)
        return
    if (!(listOfLatLng.isNullOrEmpty() && listOfLocation.isNullOrEmpty())) {
        //Set up bounds builder
        val builder = LatLngBounds.Builder()
        listOfLatLng?.forEach { if (it != null) builder.include(it) }
        listOfLocation?.forEach { if (it != null) builder.include(LatLng(it.latitude, it.longitude)) }
        //Set the width and height of the map + padding
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The padding is a share of the screen width and is applied on every side: 1080 px at 0.22
        // gives 237 px after truncation.
        val offset = (width * offsetFromEdges).toInt()
        val bounds = builder.build()
        // The full display size is passed here, not the size of the map view.
        val camera = CameraUpdateFactory.newLatLngBounds(bounds, width, height, offset)
        this.animateCamera(camera)
    }
}

fun Context.startMapChooser(
    longitude: BigDecimal?,
    latitude: BigDecimal?,
    description: String
) {
    // Any coordinate for which isNullOrZero holds gets the toast instead; the non-null assertions
    // below depend on this check.
    if (longitude.isNullOrZero() || latitude.isNullOrZero()) {
        toast(getString(R.string.no_coordinates))
    } else {
        openMapsInChooser(
            latitude!!.toDouble(),
            longitude!!.toDouble(),
            description
        )
    }
}

/**
 * Starts the google maps selection dialog box
 */
fun Context.openMapsInChooser(
    latitude: Double,
    longitude: Double,
    label: String,
    chooserTitle: String = getString(R.string.open_with)
) {
    val loc = "$latitude,${longitude}"
    // For 55.75, 37.62 and the label Shop 1 this gives
    // geo:55.75,37.62?z=14&q=55.75,37.62(Shop%201). Encoding keeps spaces or parentheses in the
    // label from breaking the query.
    val geo = "geo:$loc?z=14&q=$loc(${Uri.encode(label)})"

    val uri = Uri.parse(geo)
    val intent = Intent(Intent.ACTION_VIEW, uri)

    val chooserList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)

    //Intent for dialog box
    val screenIntent = Intent.createChooser(intent, chooserTitle)
    // The chooser starts only when at least one activity resolves the geo intent.
    if (chooserList.size > 0) {
        startActivity(screenIntent)
    } else {
        toast(getString(R.string.no_application))
    }
}
