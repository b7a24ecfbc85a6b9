/*
 * Catalog record of payments, keyed by an immutable UUID; timestamps default to null and isDeleted
 * to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Generated equals and hashCode cover all six properties, timestamps included.
 */
@SyncTableName(tableName = "Catalog.ListOfPayments")
data class ListOfPayments (
    val id : UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var description : String,

    var frNumber : Int
)
