/*
 * Receipt types, each tied to a type name string that uses Cheque where the constant uses RECEIPT.
 */
package com.landetro.express.core.entities.enums

enum class ReceiptTypeEnum(val typeName: String) {
    /**
     * RECEIPT_CLOSED is the only type without a sell or buy direction.
     */
    RECEIPT_CLOSED("ChequeClosed"),
    RECEIPT_SELL("ChequeSell"),
    RECEIPT_SELL_RETURN("ChequeSellReturn"),
    RECEIPT_SELL_ANNULATE("ChequeSellAnnulate"),
    RECEIPT_BUY("ChequeBuy"),
    RECEIPT_BUY_RETURN("ChequeBuyReturn"),
    RECEIPT_BUY_ANNULATE("ChequeBuyAnnulate"),
    /**
     * Correction types repeat the sell/buy and return split above but have no annulate variants.
     */
    RECEIPT_SELL_CORRECTION("ChequeSellCorrection"),
    RECEIPT_SELL_RETURN_CORRECTION("ChequeSellReturnCorrection"),
    RECEIPT_BUY_CORRECTION("ChequeBuyCorrection"),
    RECEIPT_BUY_RETURN_CORRECTION("ChequeBuyReturnCorrection")
}
