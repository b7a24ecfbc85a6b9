/*
 * Pairs an order id with its status and converts them once into the core status model.
 */
package com.landetro.express.database.entities.helper.order

import com.landetro.express.core.entities.enums.OrderStatusEnum
import java.util.UUID
import com.landetro.express.core.entities.order.OrderStatusModel as CoreOrderStatusModel

data class OrderStatusModel(
    val id: UUID,
    val status: OrderStatusEnum,
) {
    /**
     * Declared in the class body, so the data class's equals, hashCode and copy ignore it.
     */
    val coreModel = CoreOrderStatusModel(
        id,
        status,
    )
}
