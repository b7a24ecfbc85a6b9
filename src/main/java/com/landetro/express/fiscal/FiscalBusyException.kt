/*
 * Open subclass of FiscalException that carries only a message and adds nothing else.
 */
package com.landetro.express.fiscal

open class FiscalBusyException(message: String) : FiscalException(message)
