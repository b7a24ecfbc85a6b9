/*
 * Immutable record holding only an id, two timestamps and two deletion flags.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Only id is required.
 */
data class Equipment(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
)
