/*
 * Its fields match NeedMat exactly, so only the annotated table name tells the two apart.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Like NeedMat, it carries useInSync = false.
 */
@SyncTableName(tableName = "Document.NeedMat_Matireals", useInSync = false)
data class NeedMatMatireals(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
