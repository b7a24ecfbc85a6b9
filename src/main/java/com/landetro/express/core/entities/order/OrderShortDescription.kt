package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.OrderStatusEnum
import java.math.BigDecimal
import java.util.UUID

/**
 * One order of an event as the event screen shows it: its status, its sum and what may be done
 * with it.
 */
data class OrderShortDescription(
    val orderId: UUID,
    val orderStatus: OrderStatusEnum,
    val orderSum: BigDecimal,
    val orderState: OrderState,
    val isSocial: Boolean? = null,
)
