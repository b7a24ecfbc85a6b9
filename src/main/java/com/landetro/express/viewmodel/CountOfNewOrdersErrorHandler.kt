package com.landetro.express.viewmodel

/**
 * Drops the Throwable without logging, so any logging has to happen before this is called.
 */
private object CountOfNewOrdersErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are deliberately ignored.
    }
}
