package com.landetro.express.core.entities.util

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal?.roundValueOrThrow(scale: Int = 2): BigDecimal {
    return this?.roundValue(scale) ?: throw IllegalStateException("Big Decimal is null")
}

/** The same rounding, called as roundValue(x) by the models and view models. */
@JvmName("roundValueOf")
fun roundValue(value: BigDecimal, scale: Int = 2): BigDecimal = value.roundValue(scale)

fun BigDecimal.roundValue(scale: Int = 2): BigDecimal {
    // HALF_EVEN: 2.345 → 2.34, 2.355 → 2.36.
    return setScale(scale, RoundingMode.HALF_EVEN)
}
