package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID

//Платежи документа "Чек"
data class ChequePayment(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val paymentType: UUID,
    val paymentAmount: BigDecimal,
    val rrn: String? = null,
    val transactionId: String? = null,
)
