/*
 * A SecurityException subtype whose four constructors pass their arguments straight to the
 * matching superclass constructors.
 */
package com.landetro.express.exceptions

class LocationPermissionDeniedException : SecurityException {
    constructor() : super()
    constructor(s: String) : super(s)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
