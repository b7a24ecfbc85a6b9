/*
 * Describes one record keyed by a UUID, which the annotation links to a named catalog table.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
        tableName = "Catalog.Equipment_Equipments",
        useInSync = false
)
/**
 * Only id is required; both timestamps start null and both deletion flags start false.
 */
data class EquipmentEquipments(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
