/*
 * Describes one order line: goods or service, quantity, unit, price, discount and VAT.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.receipt.VAT
import java.math.BigDecimal
import java.util.UUID

/**
 * Every field is non-null and read-only, so changing a line means building a new instance, for
 * example with copy().
 */
data class GoodsOrServicesDescription(
    val orderId: UUID,
    val positionId: UUID,
    val nomenclatureId: UUID,
    val description: String,
    val unitOfMeasure: String,
    val amount: BigDecimal,
    val price: BigDecimal,
    val discount: BigDecimal,
    val isService: Boolean,
    val vat: VAT,
    val vatId: UUID
)
