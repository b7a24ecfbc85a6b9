/*
 * Describes one record keyed by a UUID, whose annotation carries its catalog table name and
 * useInSync set to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
        tableName = "Catalog.EquipmentOptions",
        useInSync = false
)
/**
 * Building it with only an id leaves both timestamps null and both deletion flags false.
 */
data class EquipmentOptions(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
