/*
 * Open subclass of FiscalPrinterBadException, so catching that parent also catches this one.
 */
package com.landetro.express.fiscal

open class FiscalPrinterBadPaymentTypeException(message: String) : FiscalPrinterBadException(message)
