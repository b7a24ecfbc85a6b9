/*
 * Starts both LocationWork tasks once a non-null permission report arrives, then marks the
 * PermissionManager as having requested location permissions; a null report does nothing.
 */
package com.landetro.express.ui.custom

import com.landetro.express.gps.LocationWork
import com.landetro.express.wrappers.PermissionManager
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener

/**
 *  #Brief  Process location permissions statuses.
 *
 * #See    BaseMultiplePermissionsListener,
 *         PermissionManager.
 */
class LocationMultiplePermissionListener (private val permissionManager: PermissionManager): BaseMultiplePermissionsListener() {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        report?.let {
            LocationWork.startPeriodicLocationWork()
            LocationWork.startLocationTrackingWork()

            // Set only after both starts, so it stays false if either of them throws.
            permissionManager.isRequestedLocationPermissions = true
        }
    }

}
