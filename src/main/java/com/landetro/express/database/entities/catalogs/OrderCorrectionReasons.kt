/*
 * Correction-reason catalog record whose properties are all read-only vals, so a changed record
 * needs copy().
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.OrderCorrectionReasons")
data class OrderCorrectionReasons (
    val id : UUID,

    val description : String,
    val isDeleted: Boolean? = false
)
