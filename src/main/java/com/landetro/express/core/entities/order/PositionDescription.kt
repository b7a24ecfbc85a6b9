/*
 * Models one order position with its quantity, price, discount and flags. The newInstance factory
 * accepts nullable inputs, rejects missing required values and fills a missing discount with zero,
 * so instances built through it carry non-null required fields.
 */
package com.landetro.express.core.entities.order

import java.math.BigDecimal
import java.util.UUID

data class PositionDescription(
    val id: UUID,
    val positionId: UUID,
    val amount: BigDecimal,
    val price: BigDecimal,
    val discount: BigDecimal,
    val isService: Boolean,
    val orderId: UUID?,
    val isSocialRim: Boolean?,
    val isSocialOrder: Boolean?,
    val isMarked: Boolean?
) {
    companion object {
        fun newInstance(
            id: UUID,
            positionId: UUID?,
            amount: BigDecimal?,
            price: BigDecimal?,
            discount: BigDecimal?,
            isService: Boolean?,
            orderId: UUID?,
            isSocialRim: Boolean?,
            isSocialOrder: Boolean?,
            isMarked: Boolean?
        ): PositionDescription {
            // Any one null among these four throws IllegalArgumentException before construction,
            // while orderId and the three flags stay nullable and pass through as given.
            if (positionId == null || amount == null || price == null || isService == null) {
                throw IllegalArgumentException("One of parameter is null")
            }
            // A null discount becomes BigDecimal.ZERO at scale 0.
            return PositionDescription(
                id = id,
                positionId = positionId,
                amount = amount,
                price = price,
                discount = discount ?: BigDecimal.ZERO,
                isService = isService,
                orderId = orderId,
                isSocialRim = isSocialRim,
                isSocialOrder = isSocialOrder,
                isMarked = isMarked
            )
        }
    }
}
