/*
 * Carries the amounts, position descriptions, payments, FFD type and client contact for a receipt,
 * with change and prepayment or postpayment amounts left null when absent.
 */
package com.landetro.express.core.entities.receipt

import com.landetro.express.core.entities.nomenclature.PositionReceiptDescription
import java.math.BigDecimal

/**
 * isSimplifiedReturnMode is the only var, so it can be changed after construction. It starts as
 * false.
 */
data class ReceiptInformation(
    val totalToPay: BigDecimal,
    val receiptTotal: BigDecimal,
    val position: List<PositionReceiptDescription>,
    val payments: List<ReceiptPayment>,
    val ffdType: FFDType,
    val clientAddress: String,
    val clientPhone: String? = null,
    val change: BigDecimal? = null,
    val prepayment: BigDecimal? = null,
    val postPayment: BigDecimal? = null,
    var isSimplifiedReturnMode: Boolean = false
)
