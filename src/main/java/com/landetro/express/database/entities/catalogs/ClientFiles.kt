/*
 * Holds one row of the Catalog.Client_Files table; only the id is required, and every other field
 * has a default.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * This entity passes useInSync = false, unlike the two entities beside it.
 */
@SyncTableName(tableName = "Catalog.Client_Files", useInSync = false)
data class ClientFiles(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false
)
