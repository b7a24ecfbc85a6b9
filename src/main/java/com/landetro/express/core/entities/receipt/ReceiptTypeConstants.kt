/*
 * Compile-time string constants with the same names and values as ReceiptType's typeName strings,
 * so they can be used where Kotlin requires constants, such as annotation arguments.
 */
package com.landetro.express.core.entities.receipt

object ReceiptTypeConstants {
    const val RECEIPT_CLOSED = "ChequeClosed"
    const val RECEIPT_SELL = "ChequeSell"
    const val RECEIPT_SELL_RETURN = "ChequeSellReturn"
    const val RECEIPT_SELL_ANNULATE = "ChequeSellAnnulate"
    const val RECEIPT_BUY = "ChequeBuy"
    const val RECEIPT_BUY_RETURN = "ChequeBuyReturn"
    const val RECEIPT_BUY_ANNULATE = "ChequeBuyAnnulate"
    const val RECEIPT_SELL_CORRECTION = "ChequeSellCorrection"
    const val RECEIPT_SELL_RETURN_CORRECTION = "ChequeSellReturnCorrection"
    const val RECEIPT_BUY_CORRECTION = "ChequeBuyCorrection"
    const val RECEIPT_BUY_RETURN_CORRECTION = "ChequeBuyReturnCorrection"

    /**
     * Holds the same string as ReceiptType.UNKNOWN's typeName.
     */
    const val UNKNOWN = "Unknown"
}
