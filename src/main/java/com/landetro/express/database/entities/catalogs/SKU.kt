/*
 * Holds one SKU catalog record; only id and description are required, and the flags default to
 * false while other fields are null.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName

import java.util.UUID

/**
 * Names its table Catalog.SKU and leaves useInSync at the annotation's default.
 */
@SyncTableName(tableName = "Catalog.SKU")
data class SKU(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var isFolder: Boolean? = null,
    var parent: UUID? = null,
    var description: String,
    var code: String? = null
)
