/*
 * Stores an acquiring login and password in a private SharedPreferences file, reading each value
 * on every property access and writing each change through an edit block; isEmpty reports true
 * when either value is missing or empty.
 */
package com.landetro.express.provider

import android.content.Context

import androidx.core.content.edit

import com.landetro.express.abstractions.AcquiringSettingsProvider

class AcquiringSettingsProviderImpl(context: Context) : AcquiringSettingsProvider {

    private val preferences = context.getSharedPreferences(
        ACQUIRING_DEVICE_SETTINGS,
        Context.MODE_PRIVATE
    )

    override var login: String?
        get() = preferences.getString(LOGIN, null)
        set(value) {
            preferences.edit {
                putString(LOGIN, value)
            }
        }

    override var password: String?
        get() = preferences.getString(PASSWORD, null)
        set(value) {
            preferences.edit {
                putString(PASSWORD, value)
            }
        }

    /**
     * For example, a stored login with a null or "" password still counts as empty, so both values
     * are required.
     */
    override fun isEmpty(): Boolean = login.isNullOrEmpty() || password.isNullOrEmpty()

    private companion object {

        @Deprecated("Use 'AcquiringSettingsProvider.isEmpty' instead of it")
        const val ACQUIRING_DEVICE_SETTINGS = "acquiring_device_settings"

        @Deprecated("Use 'AcquiringSettingsProvider.login' instead of it")
        const val LOGIN = "userName"

        @Deprecated("Use 'AcquiringSettingsProvider.password' instead of it")
        const val PASSWORD = "password"

    }

}
