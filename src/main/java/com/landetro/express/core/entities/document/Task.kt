/*
 * Immutable task record whose generated equality compares all five fields, not only the id.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class Task(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
