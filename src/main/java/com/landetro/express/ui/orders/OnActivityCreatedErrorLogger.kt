/*
 * Stateless RxJava error consumer that logs each received throwable through Timber.
 */
package com.landetro.express.ui.orders

import io.reactivex.functions.Consumer

import timber.log.Timber

object OnActivityCreatedErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error)
    }
}
