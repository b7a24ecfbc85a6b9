/*
 * Immutable photo record keyed by UUID, with null timestamps and false flags by default.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class ReminderPhoto(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
