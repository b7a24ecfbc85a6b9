/*
 * Holds a receipt's prepayment, post-payment and change amounts, each possibly null.
 */
package com.landetro.express.usecases.helper

import java.math.BigDecimal

data class ReceiptSubTotal(
    val prepayment: BigDecimal?,
    val postPayment: BigDecimal?,
    val change: BigDecimal?
)
