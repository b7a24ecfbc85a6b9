/*
 * Logs each received Throwable as an error through Timber, without rethrowing it.
 */
package com.landetro.express.fragments

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object OrderListItemViewHolderErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
