/*
 * Discards every Throwable passed to it, so reported errors have no effect.
 */
package com.landetro.express.viewmodel

internal object UserOrdersErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
