/*
 * Answers the DeviceInformation questions from Android system services. The device id is read
 * again on every access, while both platform checks query the PackageManager once, in the
 * constructor, and keep their answers for the object's lifetime.
 */
package com.landetro.express.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import com.landetro.express.abstractions.utils.DeviceInformation

class DeviceInfo(private val context: Context) : DeviceInformation {

    override val deviceId: String?
        get() {
            // Can be null if the secure setting is absent.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

    override val isAzurDevice: Boolean

    override val isGarveraDevice: Boolean

    init {
        val packageManager = context.packageManager

        // True when at least one default-category activity can handle an intent with this action.
        isGarveraDevice = packageManager.resolveActivity(Intent(GARVERA_ACTION_PAYMENT_SELL), PackageManager.MATCH_DEFAULT_ONLY) != null

        val applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Package names are compared ignoring case; an app installed after construction is not
        // seen.
        isAzurDevice = applications.firstOrNull { it.packageName.equals(AZURE_CORE_APP_PACKAGE, true) } != null
    }

    private companion object {

        const val GARVERA_ACTION_PAYMENT_SELL = "garvera.intent.action.payment.SELL"

        const val AZURE_CORE_APP_PACKAGE = "ru.shtrihm.droidcashcore"
    }
}
