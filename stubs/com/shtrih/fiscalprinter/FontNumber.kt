/*
 * Stand-in for the Shtrih driver's com.shtrih.fiscalprinter.FontNumber (not served by any registry).
 */
package com.shtrih.fiscalprinter

class FontNumber(val value: Int) {
    companion object {
        fun getSmallBoldFont() = FontNumber(2)
    }
}
