/*
 * Describes one record keyed by a UUID, tagged by its annotation with a catalog table name.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(
        tableName = "Catalog.Equipment_Files",
        useInSync = false
)
/**
 * Every field except id is mutable and nullable, so the deletion flags can later hold null as well
 * as true or false.
 */
data class EquipmentFiles(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false
)
