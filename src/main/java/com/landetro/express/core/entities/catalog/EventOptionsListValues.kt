/*
 * Immutable record with required id and ref UUIDs; lineNumber, Val and the timestamps default to
 * null, and isDeleted defaults to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class EventOptionsListValues(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val Val: String? = null
)
