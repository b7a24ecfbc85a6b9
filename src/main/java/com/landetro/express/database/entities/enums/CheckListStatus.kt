/*
 * Mutable lookup row keyed by a read-only UUID; both timestamps, name and description start as
 * null and can be reassigned.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.CheckListStatus")
data class CheckListStatus(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
