/*
 * Header of a returned-sale receipt, linked to a client, event, shift and order, and optionally to
 * the original sales receipt.
 */
package com.landetro.express.database.model.receipt

import com.landetro.express.core.entities.util.roundValue
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.UUID

class PartialSellReturnReceipt(
    val id: UUID,
    val clientId: UUID,
    val originalSalesReceipt: UUID?,
    val eventId: UUID,
    val date: DateTime,
    val shiftNumber: Int,
    totalAmount: BigDecimal,
    val clientAddress: String?,
    val phoneOrEmail: String?,
    val clientPlace: String?,
    val orderId: UUID
) {
    /**
     * The parameter shadows this property in its initializer, so the total is rounded once and
     * only that value is kept.
     */
    val totalAmount = totalAmount.roundValue()
}
