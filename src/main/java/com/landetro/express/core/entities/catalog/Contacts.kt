/*
 * Immutable record where id and description must be supplied; description is the only text
 * property that cannot be null.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * deletionMark and isDeleted are separate flags, both defaulting to false.
 */
data class Contacts(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val description: String,
    val code: String? = null,
    val position: String? = null,
    val tel: String? = null,
    val email: String? = null,
)
