/*
 * Read-only lookup row; data-class equals and hashCode cover id, name and description together.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.OrderStatus")
data class OrderStatus(
    val id: UUID,
    val name: String? = null,
    val description: String? = null,
)
