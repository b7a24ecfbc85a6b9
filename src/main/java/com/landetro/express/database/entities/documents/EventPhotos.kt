/*
 * Holds one row mapped to Document.Event_Photos with only an id, timestamps and two deletion
 * flags; its annotation sets useInSync to false, which EventParameters leaves unset.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Document.Event_Photos", useInSync = false)
data class EventPhotos(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false
)
