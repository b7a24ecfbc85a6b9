package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import java.util.UUID

/**
 * An order with its status and its payments.
 */
data class OrderWithStatusAndPayments(
    val id: UUID,
    val status: OrderStatusModel,
    val payments: List<OrderPayment>,
    val number: String? = null,
    val description: String? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val isSocial: Boolean? = false,
) {
    /**
     * The order document itself, its status given by the status row id.
     */
    val order: Order
        get() = Order(
            id = id,
            status = status.id,
            number = number,
            description = description,
            isDeleted = isDeleted,
            deletionMark = deletionMark,
            isSocial = isSocial,
        )
}
