/*
 * Row of the Document.Event_Files table: only the UUID id is required, timestamps default to null
 * and both deletion flags to false.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * The table name is given, but useInSync is set to false.
 */
@SyncTableName(tableName = "Document.Event_Equipments", useInSync = false)
data class EventEquipments(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
