/*
 * Holds a NeedMat document row with two nullable timestamps and two flags, isDeleted and
 * deletionMark.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Only id is required, so NeedMat(id) builds a complete instance.
 */
@SyncTableName(tableName = "Document.NeedMat", useInSync = false)
data class NeedMat(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
