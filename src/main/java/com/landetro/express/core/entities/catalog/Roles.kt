/*
 * Immutable catalog record for a role, keyed by a UUID, with a name, ident, description and the
 * required canManageSelf and root flags.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * isDeleted and deletionMark default to false, yet they can still be passed as null.
 */
data class Roles(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val name: String,
    val ident: String,
    val description: String,
    val canManageSelf: Boolean,
    val root: Boolean,
)
