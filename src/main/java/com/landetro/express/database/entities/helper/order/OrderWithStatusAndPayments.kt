/*
 * Order fields, nested status and separately attached payments are turned by getCoreModel into the
 * core type, mapping status and each payment.
 */
package com.landetro.express.database.entities.helper.order

import com.landetro.express.database.entities.documents.OrderPayment
import java.util.UUID
import com.landetro.express.core.entities.order.OrderWithStatusAndPayments as CoreOrderWithStatusAndPayments

data class OrderWithStatusAndPayments(
    val id: UUID,
    val status: OrderStatusModel,
    val number: String? = null,
    val description: String? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val isSocial: Boolean? = false,
) {
    /**
     * A body property, so equals, hashCode and toString ignore it, and copy() resets it to empty.
     */
    var payments: List<OrderPayment> = emptyList()

    /**
     * Payments are read at call time, so set them before calling.
     */
    fun getCoreModel() = CoreOrderWithStatusAndPayments(
        id = id,
        status = status.coreModel,
        payments = payments.map(OrderPayment::getCoreModel),
        number = number,
        description = description,
        isDeleted = isDeleted,
        deletionMark = deletionMark,
        isSocial = isSocial,
    )
}
