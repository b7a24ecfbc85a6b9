package com.landetro.express.listeners.permission

import com.landetro.express.utils.PermissionManager
import com.landetro.express.work.LocationWork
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
        // Any non-null report starts both works and records that location permissions were
        // requested; a null report changes nothing.
        report?.let {
            LocationWork.startPeriodicLocationWork()
            LocationWork.startLocationTrackingWork()

            permissionManager.setRequestedLocationPermissions(true)
        }
    }

}
