/*
 * Mirrors Reminder field for field for the reminder photo table, with useInSync also false and
 * every field except id mutable.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Document.Reminder_Photo", useInSync = false)
data class ReminderPhoto(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false
)
