/*
 * Enumerates the four kinds of receipt a FiscalReceiptModel can carry.
 */
package com.landetro.express.remote.model

enum class FiscalReceiptType {
    Sell, SellRefund, Buy, BuyRefund
}
