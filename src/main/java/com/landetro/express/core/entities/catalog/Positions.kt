/*
 * Immutable catalog record for a position, keyed by a UUID, with a required name and description.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Only the timestamps and both flags have defaults.
 */
data class Positions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val name: String,
    val description: String,
)
