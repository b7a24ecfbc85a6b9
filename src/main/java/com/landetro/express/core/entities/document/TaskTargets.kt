/*
 * Immutable target record; copy() can change one flag while keeping the other fields.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class TaskTargets(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
