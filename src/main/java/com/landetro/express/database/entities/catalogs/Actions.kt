/*
 * Holds one Catalog.Actions row keyed by a UUID. The three Boolean flags default to false, while
 * the timestamps and text fields default to null.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.Actions")
data class Actions(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var description: String? = null,
    var code: String? = null,
    var actionType: String? = null
)
