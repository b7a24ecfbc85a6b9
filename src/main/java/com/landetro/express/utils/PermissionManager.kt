/*
 * Persists one flag, whether location permission has been requested, in a private
 * SharedPreferences file. The getter reads false until setRequestedLocationPermissions stores a
 * value, and drop resets it.
 */
package com.landetro.express.utils

import android.content.Context
import android.content.SharedPreferences

class PermissionManager(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(REQUESTED_PERMISSIONS_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    val isRequestedLocationPermissions: Boolean
        get() = sharedPreferences.getBoolean(LOCATION_PERMISSION_KEY, false)

    fun setRequestedLocationPermissions(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(LOCATION_PERMISSION_KEY, value)
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // getter sees the new value immediately.
        editor.apply()
    }

    fun drop() {
        val editor = sharedPreferences.edit()
        // Removes every key in this file, so the location flag reads false again.
        editor.clear()
        editor.apply()
    }

    private companion object {

        const val REQUESTED_PERMISSIONS_SHARED_PREFERENCES = "requested_permissions"

        const val LOCATION_PERMISSION_KEY = "location"
    }
}
