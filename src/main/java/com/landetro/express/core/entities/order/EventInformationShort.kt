/*
 * Carries a reduced event record keyed by its own id, with no total and no status conversion.
 */
package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.StatusImportanceEnum
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Unlike EventInformation, importanceName is non-null and description may be null; being a data
 * class gives it value equality and copy.
 */
data class EventInformationShort(
        val id: UUID,
        val startDatePlan: DateTime,
        val startDate: DateTime,
        val endDatePlan: DateTime?,
        val typeDeparture: String,
        val actualStartDate: DateTime?,
        val importance: String,
        val importanceName: String,
        val description: String?,
        val address: String,
        val statusName: String,
        val statusDescription: String,
        val reward: BigDecimal?,
        val number: String,
        val statusImportance: StatusImportanceEnum?
)
