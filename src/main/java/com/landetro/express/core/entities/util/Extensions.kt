/*
 * Rounds BigDecimal with HALF_EVEN, so 2.345 becomes 2.34; the OrThrow variant throws on null.
 */
package com.landetro.express.core.entities.util

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal?.roundValueOrThrow(scale: Int = 2): BigDecimal {
    return this?.roundValue(scale) ?: throw IllegalStateException("Big Decimal is null")
}

fun BigDecimal.roundValue(scale: Int = 2): BigDecimal {
    return setScale(scale, RoundingMode.HALF_EVEN)
}
