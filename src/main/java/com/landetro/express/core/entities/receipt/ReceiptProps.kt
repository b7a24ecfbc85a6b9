/*
 * An immutable record of a printed receipt: its fiscal numbers, its total, its print time as a
 * Joda DateTime, and its payments, which default to an empty list.
 */
package com.landetro.express.core.entities.receipt

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

data class ReceiptProps constructor(
    val shiftNumber: Int,
    val documentNumber: Long,
    val documentSign: Long,
    val recorderSerialNumber: String,
    val fiscalStorageSerialNumber: String,
    val total: BigDecimal,
    val printDate: DateTime,
    val receiptPayments: List<ReceiptPayment> = emptyList(),
    val userId: UUID? = null,
    val rrn: String? = null,
    val transactionId: String? = null,
    val id: UUID? = null,
)
