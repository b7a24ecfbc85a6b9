/*
 * Converts a printed Receipt into ReceiptProps, adding the user id and optional transaction
 * references.
 */
package com.landetro.express.fiscal

import com.landetro.express.core.entities.receipt.ReceiptProps
import java.util.UUID

/**
 * The first seven arguments are positional, so their order must match the ReceiptProps
 * constructor; Joda turns the local print time into a DateTime in the default zone.
 */
fun Receipt.toProps(userId: UUID, rrn: String? = null, transactionId: String? = null) = ReceiptProps(
    shiftNumber, docNumber, docSign, serial, fsSerial, sum, dateTimePrint.toDateTime(),
    userId = userId, rrn = rrn, transactionId = transactionId
)
