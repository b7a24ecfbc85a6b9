/*
 * Carries an item's price, discount, description, fact and plan amounts, and an optional order id.
 */
package com.landetro.express.core.entities.nomenclature

import java.math.BigDecimal
import java.util.UUID

/**
 * Only the two amounts are var, so they can change after construction.
 */
data class EventServiceShortInformation (
    val id: UUID,
    val price: BigDecimal,
    var amountFact: BigDecimal,
    var amountPlan: BigDecimal,
    val description: String,
    val discount: BigDecimal,
    val orderId: UUID?
)
