/*
 * Record for the table Enum.StatusTasks in which both timestamp fields and both text fields stay
 * null unless set, and only id is required.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.StatusTasks")
data class StatusTasks(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
