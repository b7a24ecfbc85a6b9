/*
 * Immutable record built from a required UUID, with optional timestamps and two nullable flags
 * that default to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

@Suppress("PropertyName")
data class EquipmentEquipments(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
