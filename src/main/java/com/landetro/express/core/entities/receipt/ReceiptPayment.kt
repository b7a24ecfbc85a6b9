/*
 * One payment toward a receipt: its amount, payment method, and optional rrn and transactionId
 * that default to null.
 */
package com.landetro.express.core.entities.receipt

import java.math.BigDecimal

data class ReceiptPayment constructor(
    val total: BigDecimal,
    val paymentType: ReceiptPaymentType,
    val rrn: String? = null,
    val transactionId: String? = null
)
