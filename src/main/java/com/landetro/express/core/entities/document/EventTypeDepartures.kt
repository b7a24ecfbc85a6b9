/*
 * Immutable record with a UUID id and a required UUID ref, plus optional timestamps, line number,
 * departure type and flags.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class EventTypeDepartures(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val typeDeparture: UUID?,
    val active: Boolean?,
)
