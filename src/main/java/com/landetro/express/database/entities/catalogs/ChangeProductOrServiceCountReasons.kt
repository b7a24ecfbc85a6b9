/*
 * Data record tied by annotation to a catalog table; id and description must be passed, and only
 * isDeleted can change after construction.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.ChangeProductOrServiceCountReasons")
data class ChangeProductOrServiceCountReasons(
    val id: UUID,

    var isDeleted: Boolean? = false,

    val description: String,

    val isCompletelyRemoved: Boolean = false

)
