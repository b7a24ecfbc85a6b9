/*
 * Mutable data-class record for the table Enum.StatusImportance; changing any var changes its
 * equality and hash code, so an instance mutated while held as a hash key can no longer be found.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.StatusImportance")
data class StatusImportance(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
