/*
 * Immutable history entry holding status and event ids plus optional author and userMa.
 */
package com.landetro.express.core.entities.document

import java.util.UUID
import org.joda.time.DateTime

/**
 * When omitted, id defaults to a new random UUID and date to the current time at construction.
 */
data class EventHistory(
    val id: UUID = UUID.randomUUID(),

    val timestamp: Long? = null,

    val keyFieldTimestamp: Long? = null,

    val isDeleted: Boolean? = false,

    val deletionMark: Boolean = false,

    val date: DateTime = DateTime.now(),

    val status: UUID,

    val event: UUID,

    val author: UUID?,

    val userMa: UUID?
)
