/*
 * Acts as a completion handler: a non-null throwable is logged to Timber and Crashlytics, and
 * onComplete runs either way.
 */
package com.landetro.express.viewmodel

import com.crashlytics.android.Crashlytics
import timber.log.Timber

internal class UnregisterDeviceCallback(private val onComplete: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            Timber.wtf(throwable)
            Crashlytics.logException(throwable)
        }

        onComplete()
    }
}
