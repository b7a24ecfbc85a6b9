/*
 * Holds one user remains-norms catalog record with just an id, two nullable timestamps and two
 * nullable deletion flags that default to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.User_RemainsNorms", useInSync = false)
data class UserRemainsNorms(
    val id: UUID,

    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
)
