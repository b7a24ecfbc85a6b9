/*
 * Implements Preference over a private preference file, storing strings and booleans under keys
 * chosen by the caller.
 */
package com.landetro.express.wrappers

import android.content.Context
import android.content.SharedPreferences

import com.landetro.express.abstractions.Preference

class PreferenceWrapper(context: Context) : Preference {

    private val preferences: SharedPreferences = context.getSharedPreferences(ADDITIONAL_SETTINGS_NAME, Context.MODE_PRIVATE)

    override fun setValue(key: String, value: String) = preferences.edit().run {
        putString(key, value)
        apply()
    }

    override fun setValue(key: String, value: Boolean) = preferences.edit().run {
        putBoolean(key, value)
        apply()
    }

    /**
     * An absent key gives false, but a key last written through the String overload makes
     * getBoolean throw ClassCastException.
     */
    override fun getValueBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    companion object {
        private const val ADDITIONAL_SETTINGS_NAME = "ADDITIONAL_SETTINGS"
    }
}
