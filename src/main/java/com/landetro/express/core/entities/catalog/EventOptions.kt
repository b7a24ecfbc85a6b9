/*
 * Immutable record keyed by a UUID that requires a description and a dataTypeParameter UUID; the
 * rest is nullable, with timestamps, code and both Bma flags defaulting to null and the deletion
 * and predefined flags to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class EventOptions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val description: String,
    val code: String? = null,
    val dataTypeParameter: UUID,
    val displayingBma: Boolean? = null,
    val editingBma: Boolean? = null
)
