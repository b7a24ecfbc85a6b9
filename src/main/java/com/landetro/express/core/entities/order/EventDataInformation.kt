/*
 * Bundles an event's description, total sum, order state and short descriptions of its orders.
 */
package com.landetro.express.core.entities.order

import java.math.BigDecimal

data class EventDataInformation(
    val eventDescription: EventDescription,
    val eventSum: BigDecimal,
    val orderState: OrderState,
    val orders: List<OrderShortDescription>
)
