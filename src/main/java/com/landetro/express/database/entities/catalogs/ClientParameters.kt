/*
 * Data record for one client-parameter line: a required ref UUID plus optional line number,
 * parameter UUID and its value held as text.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.Client_Parameters")
data class ClientParameters(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var parameter: UUID? = null,
    var Val: String? = null
)
