/*
 * Holds one Catalog.Accounts row keyed by a UUID, with nullable timestamps, deletion flags, and
 * parent, description and code text.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Data-class equality and hashCode include every var, so changing a field such as timestamp
 * changes the hash.
 */
@SyncTableName(tableName = "Catalog.Accounts")
data class Accounts(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var isFolder: Boolean? = null,
    var parent: String? = null,
    var description: String? = null,
    var code: String? = null
)
