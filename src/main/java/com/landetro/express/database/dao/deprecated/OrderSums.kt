/*
 * Holds one order's total amount next to its goods and services sums.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal

data class OrderSums(
    val totalAmount: BigDecimal,
    val goodsSum: BigDecimal,
    val servicesSum: BigDecimal
)
