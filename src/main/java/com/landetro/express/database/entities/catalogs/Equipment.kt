/*
 * Data record for an equipment entry, holding only its id, timestamps and deletion flags.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Unlike the other two catalogs, this one sets useInSync to false.
 */
@SyncTableName(tableName = "Catalog.Equipment", useInSync = false)
data class Equipment(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
)
