/*
 * Immutable record pairing a role UUID with a webAction UUID; unlike the other records it has no
 * deletionMark.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class RoleWebactions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val role: UUID,
    val webAction: UUID,
)
