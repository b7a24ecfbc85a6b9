/*
 * Exception type whose four constructors pass a message, a cause, both or neither straight to
 * Exception.
 */
package com.landetro.express.database.exceptions

class EqualityException : Exception{
    constructor(message:String):super(message)
    constructor(message:String,cause: Throwable):super(message,cause)
    constructor(cause: Throwable):super(cause)
    constructor() : super()
}
