/*
 * Open subclass of FiscalPrinterException that is the shared parent of all the FiscalPrinterBad
 * exceptions.
 */
package com.landetro.express.fiscal

open class FiscalPrinterBadException(message: String) : FiscalPrinterException(message)
