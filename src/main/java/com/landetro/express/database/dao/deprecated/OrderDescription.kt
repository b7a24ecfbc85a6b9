/*
 * Holds one order's details as an immutable value: the order's own dates, sums and checklist
 * counts, together with the client, status, contact and user it belongs to.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

/**
 * Equality, hashCode and copy() cover every field. Reward, actual dates, sums, checklist counts
 * and contact may be null. Ids, client, status and importance text are never null.
 */
data class OrderDescription(
    val id: UUID,
    val reward: BigDecimal?,
    val startDatePlan: DateTime,
    val startDate: DateTime,
    val startTime: String?,
    val typeDeparture: String,
    val actualStartDate: DateTime?,
    val actualEndDate: DateTime?,
    val importance: String,
    val importanceName: String,
    val comment: String?,
    val eventNumber: String,
    val factSum: BigDecimal?,
    val materialsSum: BigDecimal?,
    val serviceSum: BigDecimal?,
    val checkListTotal: Int?,
    val checkListAnswered: Int?,
    val clientId: UUID,
    val clientDescription: String,
    val clientAddress: String,
    val checkListRequired: Int?,
    val checkListRequiredAnswered: Int?,
    val checkListAllRequiredIsAnswered: Int,
    val statusName: String,
    val statusDescription: String,
    val detailedDescription: String?,
    val contactVisitingDescription: String?,
    val contactId: UUID?,
    val userId: UUID
)
