/*
 * Holds order totals for amount, goods and services, plus an optional marking flag that defaults
 * to null.
 */
package com.landetro.express.core.entities.order

import java.math.BigDecimal
import java.math.RoundingMode

data class Totals(
    val amount: BigDecimal,
    val goodsTotal: BigDecimal,
    val servicesTotal: BigDecimal,
    val hasMarking: Boolean? = null
) {

    companion object {
        fun emptyInstance(): Totals {
            // Zero at scale 2, so empty totals read as 0.00.
            val zeroValue = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
            return Totals(zeroValue, zeroValue, zeroValue)
        }
    }
}
