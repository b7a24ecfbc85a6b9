/*
 * Read-only lookup row: a required UUID id with optional name and description, which both default
 * to null.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.CashBalanceStatuses")
data class CashBalanceStatuses(
    val id: UUID,
    val name: String? = null,
    val description: String? = null,
)
