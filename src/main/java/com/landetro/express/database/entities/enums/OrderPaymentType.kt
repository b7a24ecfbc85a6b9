/*
 * Read-only lookup row of a UUID id plus optional name and description, tagged with a plural table
 * name.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.OrderPaymentTypes")
data class OrderPaymentType(
    val id: UUID,
    val name: String? = null,
    val description: String? = null,
)
