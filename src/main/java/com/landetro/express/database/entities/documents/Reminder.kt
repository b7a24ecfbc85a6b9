/*
 * Holds a reminder document's id, timestamps and deletion flags as mutable fields, and its
 * annotation sets useInSync to false.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Document.Reminder", useInSync = false)
data class Reminder(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false
)
