/*
 * Same shape as Task, mapped to Document.Task_Status instead.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
    tableName = "Document.Task_Status",
    useInSync = false
)
/**
 * Both flags start false, so null only appears when passed explicitly.
 */
data class TaskStatus(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false
)
