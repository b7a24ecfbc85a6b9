/*
 * Data class for one role catalog record with name, ident and description text plus two required
 * Boolean flags.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Unlike isDeleted and deletionMark, canManageSelf and root have no defaults and are non-nullable.
 */
@SyncTableName(tableName = "Catalog.Roles")
data class Roles (
    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var name: String,

    var ident: String,

    var description: String,

    var canManageSelf: Boolean,

    var root: Boolean
)
