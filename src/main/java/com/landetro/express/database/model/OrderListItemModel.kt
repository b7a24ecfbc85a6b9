/*
 * A list row for an order item that combines constructor data with mutable status, state and
 * marking fields. Its equals compares all of these, while hashCode uses only the id. Because
 * quantity, discount and the status fields are var, the result of equals can change after an item
 * is placed in a set or map, but its hash bucket never does.
 */
package com.landetro.express.database.model

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import java.math.BigDecimal
import java.util.UUID

data class OrderListItemModel(
    val id : UUID,
    val itemDescription: String,
    val pricePerItem: BigDecimal,
    val unitOfMeasure: String?,
    var quantity: BigDecimal,
    val planQuantity: BigDecimal,
    val itemId: UUID,
    var discount: BigDecimal,
    val orderId: UUID?,
    val isMarked: Boolean? = false
) {
    /**
     * Null until a caller assigns it; equals treats two unset items as matching on this field.
     */
    var orderStatus: OrderStatusEnum? = null

    var eventStatus = EventStatus.ACCEPTED

    var orderState = OrderState.CAN_NOT_PRINT

    /**
     * Compared element by element through List equals, so the order of markings matters.
     */
    var marking = listOf<EventServicesMaterialsMarking>()

    // Also compares the non-constructor state; discounts are compared after rounding.
    override fun equals(other: Any?): Boolean {
        if (other !is OrderListItemModel)
            return false

        // BigDecimal fields other than discount are compared with equals, which is
        // scale-sensitive: a quantity of 1.0 does not equal 1.00, so these values need consistent
        // scales for rows to match.
        return this.id == other.id &&
                this.itemDescription == other.itemDescription &&
                this.pricePerItem == other.pricePerItem &&
                this.unitOfMeasure == other.unitOfMeasure &&
                this.quantity == other.quantity &&
                this.planQuantity == other.planQuantity &&
                this.itemId == other.itemId &&
                this.orderId == other.orderId &&
                this.isMarked == other.isMarked &&
                this.marking == other.marking &&
                this.eventStatus == other.eventStatus &&
                this.orderState == other.orderState &&
                this.orderStatus == other.orderStatus &&
                this.discount.roundValueOrThrow() == other.discount.roundValueOrThrow()
    }

    // Kept consistent with equals: every item that equals another shares its id.
    override fun hashCode(): Int = id.hashCode()
}
