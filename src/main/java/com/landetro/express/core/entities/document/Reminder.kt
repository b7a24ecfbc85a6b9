/*
 * Reminder record with optional timestamps; isDeleted and deletionMark both default to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class Reminder(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
)
