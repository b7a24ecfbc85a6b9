/*
 * Open subclass of FiscalException that is the shared parent of all the FiscalPrinter exceptions.
 */
package com.landetro.express.fiscal

open class FiscalPrinterException(message: String) : FiscalException(message)
