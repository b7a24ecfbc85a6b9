/*
 * Open subclass of FiscalPrinterException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalPrinterWordNotAllowedException(message: String) : FiscalPrinterException(message)
