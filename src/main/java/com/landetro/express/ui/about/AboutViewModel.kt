/*
 * Wraps Preference reads and writes for the two About-screen switches, each stored as a Boolean
 * under its own fixed key. The setters also log the new value with Timber, and the getters return
 * whatever getValueBoolean yields for a key that was never set.
 */
package com.landetro.express.ui.about

import androidx.lifecycle.ViewModel
import com.landetro.express.abstractions.Preference
import timber.log.Timber

class AboutViewModel(
    private val preference: Preference
) : ViewModel() {

    companion object {
        private const val TAG = "AboutViewModel"
    }

    fun isExperimentalSyncEnabled(): Boolean {
        return preference.getValueBoolean("experimental_sync")
    }

    fun setExperimentalSyncEnabled(value: Boolean) {
        preference.setValue("experimental_sync", value)
        Timber.tag(TAG).i("Experimental Sync: $value")
    }

    fun isUseFfdOnePointTwoEnabled(): Boolean {
        return preference.getValueBoolean("USE_FFD_1_2")
    }

    fun setUseFfdOnePointTwoEnabled(value: Boolean) {
        preference.setValue("USE_FFD_1_2", value)
        Timber.tag(TAG).i("Use FFD 1.2: $value")
    }
}
