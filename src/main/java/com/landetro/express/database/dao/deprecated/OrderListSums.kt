/*
 * Immutable value holder pairing planned and actual order sums, each split into goods and
 * services, with an optional status.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal

data class OrderListSums(
    val sumPlan: BigDecimal,
    val goodsSumPlan: BigDecimal,
    val servicesSumPlan: BigDecimal,
    val sumFact: BigDecimal,
    val goodsSumFact: BigDecimal,
    val servicesSumFact: BigDecimal,
    val orderStatus: String?
)
