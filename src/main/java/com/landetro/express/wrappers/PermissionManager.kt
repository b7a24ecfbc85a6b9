/*
 * Stores one flag in its own private preference file saying whether location permissions were
 * already requested. Reads give false when nothing is stored, and drop clears the whole file.
 */
package com.landetro.express.wrappers

import android.content.Context
import android.content.SharedPreferences

class PermissionManager(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(REQUESTED_PERMISSIONS_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    var isRequestedLocationPermissions: Boolean
        get() = sharedPreferences.getBoolean(LOCATION_PERMISSION_KEY, false)
        set(value) = sharedPreferences.edit().run {
            putBoolean(LOCATION_PERMISSION_KEY, value)
            // apply updates the in-memory value at once, so the getter sees it immediately, while
            // the disk write finishes in the background.
            apply()
        }

    fun drop() = sharedPreferences.edit().run {
        clear()
        apply()
    }

    private companion object {
        const val REQUESTED_PERMISSIONS_SHARED_PREFERENCES = "requested_permissions"
        const val LOCATION_PERMISSION_KEY = "location"
    }
}
