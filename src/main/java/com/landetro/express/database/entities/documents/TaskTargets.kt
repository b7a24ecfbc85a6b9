/*
 * Same shape as Task, mapped to Document.Task_Targets instead.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Sets useInSync to false, which RouteStatusHistory leaves at the annotation default.
 */
@SyncTableName(
    tableName = "Document.Task_Targets",
    useInSync = false
)
data class TaskTargets(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false
)
