/*
 * Open subclass of FiscalException that carries only a message and adds nothing else.
 */
package com.landetro.express.fiscal

open class FiscalIllegalException(message: String) : FiscalException(message)
