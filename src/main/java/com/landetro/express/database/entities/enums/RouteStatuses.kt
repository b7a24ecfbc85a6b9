/*
 * Immutable lookup record for the table Enum.RouteStatuses; as a data class, equality compares id,
 * name and description together.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.RouteStatuses")
data class RouteStatuses(
    val id: UUID,
    val name: String? = null,
    val description: String? = null,
)
