/*
 * Open subclass of FiscalPrinterBadException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalPrinterBadItemQuantityException(message: String) : FiscalPrinterBadException(message)
