/*
 * Immutable receipt line giving an item's price and actual amount, with a flag that separates
 * services from goods.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal
import java.util.UUID

data class OrderReceipt(
    val id: UUID,
    val description: String,
    val measureName: String,
    val measurePrecision: String?,
    val price: BigDecimal,
    val amountFact: BigDecimal,
    val service: Boolean
)
