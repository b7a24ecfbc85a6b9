/*
 * Record for the table Enum.StatusyEvents; copy() can produce a new instance with any field
 * changed, id included, leaving the original as it was.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.StatusyEvents")
data class StatusyEvents(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
