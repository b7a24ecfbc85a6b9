package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.OrderStatusEnum
import java.util.UUID

/**
 * An order status: the id of its enum_orderStatus row and the status it stands for.
 */
data class OrderStatusModel(
    val id: UUID,
    val status: OrderStatusEnum,
)
