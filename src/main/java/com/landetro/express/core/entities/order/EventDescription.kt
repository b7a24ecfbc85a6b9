/*
 * Describes one event: its client, schedule, status and action counts (total, required, required
 * answered).
 */
package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.EventStatus
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Only the client coordinates default to null; contactId, detailedDescription and actualStartDate
 * are nullable yet must be passed explicitly.
 */
data class EventDescription(
    val id: UUID,
    val orderNumber: String,
    val clientId: UUID,
    val clientDescription: String,
    val clientAddress: String,
    val clientLatitude: BigDecimal? = null,
    val clientLongitude: BigDecimal? = null,
    val contactId: UUID?,
    val importance: String,
    val detailedDescription: String?,
    val startDatePlan: DateTime,
    val typeDeparture: String,
    val statusName: EventStatus,
    val actualStartDate: DateTime?,
    val totalActions: Int,
    val requiredActions: Int,
    val requiredActionsAnswered: Int
)
