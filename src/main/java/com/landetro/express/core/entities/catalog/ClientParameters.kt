/*
 * Immutable record; only id and ref must be given, while parameter and Val stay null unless set.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * isDeleted is nullable yet defaults to false rather than null.
 */
data class ClientParameters(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val parameter: UUID? = null,
    val Val: String? = null,
)
