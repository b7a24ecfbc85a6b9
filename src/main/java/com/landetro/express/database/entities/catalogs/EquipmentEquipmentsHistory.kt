/*
 * Describes one record keyed by a UUID, whose annotation names its catalog table and sets
 * useInSync to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
        tableName = "Catalog.Equipment_EquipmentsHistory",
        useInSync = false
)
/**
 * Both timestamps default to null and both deletion flags default to false.
 */
data class EquipmentEquipmentsHistory(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
