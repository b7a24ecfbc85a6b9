/*
 * Holds one user bag catalog record, carrying only its id, timestamps and deletion flags, the
 * flags defaulting to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.User_Bag", useInSync = false)
data class UserBag(
    val id: UUID,

    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
)
