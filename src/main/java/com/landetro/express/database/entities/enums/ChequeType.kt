/*
 * Mutable lookup row with a fixed UUID id; both timestamps, name and description default to null
 * and stay settable.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.ChequeType")
data class ChequeType(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
