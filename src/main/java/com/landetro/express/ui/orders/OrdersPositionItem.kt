/*
 * Holds one order row for the orders list and turns its fields into display text: a numbered
 * label, a total with departure type, and an EventStatus parsed from the status name. It reports
 * view type 1.
 */
package com.landetro.express.ui.orders

import com.landetro.express.core.entities.enums.StatusImportanceEnum
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.toEventStatusEnum
import com.landetro.express.utils.formatCurrency

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

data class OrdersPositionItem(
    val orderId: UUID,
    val startDatePlan: DateTime,
    val description: String,
    val address: String,
    val number: String,
    val statusName: String,
    val total: BigDecimal?,
    val typeDeparture: String,
    val statusImportance: StatusImportanceEnum?
) : OrdersItem() {

    // Number prefixed with the numero sign, or null when there is no number
    val numberString = if (number.isNotEmpty()) "\u2116 $number" else null

    /**
     * Gives null when total is null or formats to empty text; a formatted total F with
     * typeDeparture T gives "F, T", and with an empty T gives just F.
     */
    fun getTotalAmount(): String? {
        val formatted: String? = total?.formatCurrency()
        return if (!formatted.isNullOrEmpty())
            if (typeDeparture.isEmpty()) formatted else "$formatted, $typeDeparture"
        else null
    }

    fun getEventStatus(): EventStatus = statusName.toEventStatusEnum()

    // View type of an order row
    override val type: Int = 1
}
