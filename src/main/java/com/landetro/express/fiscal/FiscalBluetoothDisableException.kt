/*
 * Open subclass of FiscalConnectionException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalBluetoothDisableException(message: String) : FiscalConnectionException(message)
