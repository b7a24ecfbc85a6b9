/*
 * Unchecked IllegalStateException subtype whose four constructors pass message and cause straight
 * to the parent.
 */
package com.landetro.express.usecases.exception

class IllegalUserPaymentException : IllegalStateException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
