/*
 * Pairs a payment id with its receipt payment type and builds the matching core nomenclature
 * Payment from both.
 */
package com.landetro.express.database.entities.helper.position

import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import java.util.UUID

data class Payment(val id: UUID, val type: ReceiptPaymentType) {
    val coreModel = com.landetro.express.core.entities.nomenclature.Payment(id, type)
}
