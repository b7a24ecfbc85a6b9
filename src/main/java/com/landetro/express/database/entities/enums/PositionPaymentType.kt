/*
 * Mutable lookup row keyed by UUID; equals and hashCode include the timestamps, so reassigning one
 * changes its hash.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.PositionPaymentType")
data class PositionPaymentType(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
