/*
 * Task row: an id plus nullable timestamps and deletion flags.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
    tableName = "Document.Task",
    useInSync = false
)
/**
 * Data class equality spans all five fields, including the mutable timestamps.
 */
data class Task(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false
)
