/*
 * Pairs a monetary sum with a payment type kept as a plain Int code.
 */
package com.landetro.express.remote.model

import java.math.BigDecimal

data class Payment(
    val Sum: BigDecimal,
    val Type: Int,
)
