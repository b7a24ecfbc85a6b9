/*
 * Extends plain Exception, so Java callers must catch or declare it; its constructors forward
 * message and cause.
 */
package com.landetro.express.usecases.exception

class SellReturnException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
