/*
 * Holds one event document as a single immutable record: its identity, client, planned and actual
 * timing, start and end coordinates, texts and referenced ids. The type has no behaviour of its
 * own. Callers build it and replace it with copy().
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

/**
 * As a data class, equality and copy() cover every property. Flags default to false, except
 * anySale and anyProblem, which default to null. Nullable properties without defaults, such as
 * kindEvent, must still be passed, even as null. Positional callers must follow the declared
 * order, where longitudeEnd comes before latitudeEnd.
 */
data class Event(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val posted: Boolean? = false,
    val date: DateTime,
    val number: String? = null,
    val applicationJustification: String? = null,
    val client: UUID,
    val divisionSource: String? = null,
    val kindEvent: UUID?,
    val anySale: Boolean? = null,
    val anyProblem: Boolean? = null,
    val startDatePlan: DateTime?,
    val endDatePlan: DateTime?,
    val actualStartDate: DateTime?,
    val actualEndDate: DateTime?,
    val author: UUID?,
    val userMa: UUID?,
    val comment: String?,
    val detailedDescription: String?,
    val commentContractor: String?,
    val targInteractions: String?,
    val resultInteractions: String?,
    val status: UUID?,
    val latitudeStart: BigDecimal?,
    val longitudeStart: BigDecimal?,
    val longitudeEnd: BigDecimal?,
    val latitudeEnd: BigDecimal?,
    val gpsTime: DateTime?,
    val contactVisiting: UUID?,
    val typesDepartures: UUID?,
    val importance: UUID,
    val address: UUID?,
    val numberOfExternalSystem: String? = null,
    val reward: BigDecimal? = null,
    val subdivisionId: UUID? = null,
)
