/*
 * Immutable record; only id and ref have no defaults.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Data-class equality and copy cover every property, timestamps included.
 */
data class ClientOptionsListValues(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val Val: String? = null,
)
