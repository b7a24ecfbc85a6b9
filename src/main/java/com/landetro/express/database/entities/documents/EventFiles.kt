/*
 * Row of the Document.Event_Equipments table: only the UUID id is required, timestamps default to
 * null and both deletion flags to false.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * As with equipments, the table name is given but useInSync is false.
 */
@SyncTableName(tableName = "Document.Event_Files", useInSync = false)
data class EventFiles(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
