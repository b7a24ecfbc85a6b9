package com.landetro.express.viewmodel

/**
 * Drops the Throwable without logging.
 */
private object CurrentUserErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are deliberately ignored.
    }
}
