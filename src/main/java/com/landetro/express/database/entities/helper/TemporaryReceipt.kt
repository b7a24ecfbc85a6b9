/*
 * Holds a receipt's JSON text keyed by event id, with an optional order id.
 */
package com.landetro.express.database.entities.helper

import java.util.UUID

data class TemporaryReceipt(
    val eventId: UUID,
    val orderId: UUID?,
    val receiptJson: String,
)
