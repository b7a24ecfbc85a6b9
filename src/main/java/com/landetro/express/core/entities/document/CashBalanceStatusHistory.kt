/*
 * Immutable record of a route's cash amount with a status id at a Joda DateTime.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

data class CashBalanceStatusHistory(
    val id: UUID,
    val routeId: UUID,
    val status: UUID,
    val cashAmount: BigDecimal,
    val dateTime: DateTime,
)
