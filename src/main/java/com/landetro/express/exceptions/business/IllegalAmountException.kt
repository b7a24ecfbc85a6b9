/*
 * An IllegalStateException subtype whose four constructors pass their arguments straight to the
 * matching superclass constructors.
 */
package com.landetro.express.exceptions.business

class IllegalAmountException : IllegalStateException {
    constructor() : super()
    constructor(s: String) : super(s)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
