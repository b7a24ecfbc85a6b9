/*
 * Open subclass of FiscalPrinterException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalPrinterOutOfPaperException(message: String) : FiscalPrinterException(message)
