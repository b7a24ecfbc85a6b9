/*
 * Open subclass of FiscalPrinterBadException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalPrinterBadLengthException(message: String) : FiscalPrinterBadException(message)
