package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.OrderStatusEnum
import java.util.UUID

/**
 * The status of one order of an event: the order id and its status.
 */
data class OrderStatus(
    val id: UUID,
    val status: OrderStatusEnum,
)
