/*
 * Immutable record of one order position with its dates, departure type, importance, status,
 * address and amounts.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Only id, the three dates and typeDeparture are non-null; callers must handle null for every
 * other field.
 */
data class OrderPosition(
    val id: UUID,
    val startDatePlan: DateTime,
    val startDate: DateTime,
    val endDatePlan: DateTime,
    val typeDeparture: String,
    val actualStartDate: DateTime?,
    val importance: String?,
    val importanceName: String?,
    val description: String?,
    val address: String?,
    val statusName: String?,
    val statusDescription: String?,
    val totalAmount: BigDecimal?,
    val reward: BigDecimal?,
    val number: String?
)
