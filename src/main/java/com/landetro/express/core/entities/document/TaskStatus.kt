/*
 * Immutable status record; omitted optional fields become null timestamps and false flags.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class TaskStatus(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
