/*
 * Stand-in for the Shtrih driver's com.shtrih.fiscalprinter.port.UsbPrinterPort (not served by any
 * registry): only the context the app hands it around open().
 */
package com.shtrih.fiscalprinter.port

class UsbPrinterPort {
    companion object {
        @JvmField
        var Context: android.content.Context? = null
    }
}
