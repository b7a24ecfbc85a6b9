/*
 * Holds one route's cash amount under a status identifier at a given time, as an immutable record
 * tagged with a sync table name.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.UUID

/**
 * All five fields are required, with no defaults.
 */
@SyncTableName(tableName = "Document.CashBalanceStatusHistory")
data class CashBalanceStatusHistory(

    val id: UUID,

    val routeId: UUID,

    val status: UUID,

    val cashAmount: BigDecimal,

    val dateTime: DateTime
)
