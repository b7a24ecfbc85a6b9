/*
 * Singleton RxJava error consumer logging each non-null throwable it receives through Timber.
 */
package com.landetro.express.ui.orders

import io.reactivex.functions.Consumer

import timber.log.Timber

object OrderListItemViewHolderErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
