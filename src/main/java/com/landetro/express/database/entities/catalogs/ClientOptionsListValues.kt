/*
 * Holds one row of Catalog.ClientOptions_ListValues: a numbered line under a ref UUID that carries
 * an optional string in Val.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.ClientOptions_ListValues")
data class ClientOptionsListValues(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var Val: String? = null
)
