/*
 * Detects two device kinds once, at construction, from installed software, and reads the Android
 * ID on request.
 */
package com.landetro.express.wrappers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import com.landetro.express.abstractions.DeviceInformation

class DeviceInfo(private val context: Context) : DeviceInformation {

    /**
     * True when some activity answers this action; MATCH_DEFAULT_ONLY limits the match to
     * activities that accept the DEFAULT category.
     */
    override val isGarveraDevice: Boolean =
            context.packageManager.resolveActivity(
                    Intent(GARVERA_ACTION_PAYMENT_SELL),
                    PackageManager.MATCH_DEFAULT_ONLY) != null

    /**
     * Compares package names, ignoring case, across all installed applications.
     */
    override val isAzurDevice: Boolean =
            context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    .find { it.packageName.equals(AZURE_CORE_APP_PACKAGE, true) } != null

    /**
     * Read on every call; a missing id is an empty string.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private companion object {
        const val GARVERA_ACTION_PAYMENT_SELL = "garvera.intent.action.payment.SELL"
        const val AZURE_CORE_APP_PACKAGE = "ru.shtrihm.droidcashcore"
    }
}
