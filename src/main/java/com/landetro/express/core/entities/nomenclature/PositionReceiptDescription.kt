/*
 * Carries the display details of one receipt position, including a list of marking entries that
 * defaults to null when none are given.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.document.ProductMarking
import java.math.BigDecimal

data class PositionReceiptDescription(
    val description: String,
    val quantity: BigDecimal,
    val price: BigDecimal,
    val positionTotal: BigDecimal,
    val unitOfMeasure: String,
    val discount: BigDecimal,
    val marking: List<ProductMarking>? = null
)
