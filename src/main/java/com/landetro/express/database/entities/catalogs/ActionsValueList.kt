/*
 * Holds one line of the Catalog.Actions_ValueList table, keyed by its own UUID, with ref,
 * lineNumber and Val as nullable fields.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.Actions_ValueList")
data class ActionsValueList(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: String? = null,
    var lineNumber: Int? = null,
    var Val: String? = null
)
