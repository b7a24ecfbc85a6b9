package com.landetro.express.fiscal

/**
 * Base of every fiscal register error; the drivers' own errors are converted to its subclasses.
 */
open class FiscalException(message: String?, cause: Throwable? = null) : Exception(message, cause)
