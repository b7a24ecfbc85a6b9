/*
 * Summary of a printed receipt: id, Joda print time, total, type and nullable order id.
 */
package com.landetro.express.core.entities.receipt

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

data class PrintedReceiptShortInfo(

    val id: UUID,
    val printDate: DateTime,
    val totalAmount: BigDecimal,
    val orderId: UUID?,
    val receiptType: ReceiptType
)
