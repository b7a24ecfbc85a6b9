/*
 * Pairs a payment id with its receipt payment type.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import java.util.UUID

data class Payment(
    val id: UUID,
    val type: ReceiptPaymentType
)
