/*
 * Mutable lookup record for the table Enum.StatusEquipment; as an open non-data class, two
 * instances are equal only when they are the same object.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.StatusEquipment")
open class StatusEquipment(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
