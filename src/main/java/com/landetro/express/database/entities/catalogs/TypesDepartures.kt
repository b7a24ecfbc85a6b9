/*
 * Holds one row of the Catalog.TypesDepartures catalog as a plain data class, carrying only
 * identity, bookkeeping flags, description and code.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Construction needs just id and description; the flags start false and the remaining fields null.
 */
@SyncTableName(tableName = "Catalog.TypesDepartures")
data class TypesDepartures(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var predefined: Boolean? = false,

    var description: String,

    var code: String? = null
)
