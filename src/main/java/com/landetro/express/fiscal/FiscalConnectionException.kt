/*
 * Open subclass of FiscalException that is the shared parent of the Bluetooth, port and USB
 * connection exceptions.
 */
package com.landetro.express.fiscal

open class FiscalConnectionException(message: String) : FiscalException(message)
