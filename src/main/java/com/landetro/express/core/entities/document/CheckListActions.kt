/*
 * Immutable record pairing a ref UUID with a nullable action UUID and an optional line number.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

/**
 * Callers must pass id, ref and action; isDeleted defaults to false, the other optional fields to
 * null.
 */
data class CheckListActions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val action: UUID?,
    val required: Boolean? = null,
)
