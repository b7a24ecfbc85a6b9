/*
 * Holds a receipt payment record as an immutable data class and, when constructed, converts it
 * into the core ReceiptPayment, mapping the nested payment through that payment's own coreModel.
 */
package com.landetro.express.database.entities.helper.position

import java.math.BigDecimal
import java.util.UUID
import com.landetro.express.core.entities.nomenclature.ReceiptPayment as CoreReceiptPayment

data class ReceiptPayment(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val payment: Payment,
    val paymentAmount: BigDecimal,
    val rrn: String? = null,
    val transactionId: String? = null
) {
    /**
     * Evaluated once in the initializer, so reading payment.coreModel here requires the nested
     * Payment to produce its core form when this object is built.
     */
    val coreModel: CoreReceiptPayment =
        CoreReceiptPayment(
            id,
            timestamp,
            keyFieldTimestamp,
            isDeleted,
            ref,
            lineNumber,
            payment.coreModel,
            paymentAmount,
            rrn,
            transactionId
        )
}
