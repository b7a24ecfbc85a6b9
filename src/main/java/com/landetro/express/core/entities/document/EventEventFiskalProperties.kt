/*
 * Immutable value type for one fiscal payment row.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Date, shiftNumber, numberFptr, paymentType and paymentAmount are nullable but have no defaults,
 * so every constructor call must supply them.
 */
data class EventEventFiskalProperties(
    val id: UUID,

    val timestamp: Long? = null,

    val keyFieldTimestamp: Long? = null,

    val isDeleted: Boolean? = false,

    val ref: UUID,

    val lineNumber: Int? = null,

    val checkNumber: Int,

    val date: DateTime?,

    val shiftNumber: Int?,

    val numberFptr: String?,

    val paymentType: Int?,

    val paymentAmount: BigDecimal?,

    val user: UUID
)
