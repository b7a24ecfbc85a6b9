/*
 * Positions catalog record keyed by an immutable UUID; name and description are required, other
 * fields have defaults.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Holds both isDeleted and deletionMark as separate flags, each defaulting to false.
 */
@SyncTableName(tableName = "Catalog.Positions")
data class Positions(
    val id : UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var name : String,

    var description: String
)
