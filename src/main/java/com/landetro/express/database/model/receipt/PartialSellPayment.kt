/*
 * One payment toward a receipt, with its type and the optional rrn and transactionId strings. The
 * amount is rounded through roundValue when the payment is constructed and cannot be changed after
 * that.
 */
package com.landetro.express.database.model.receipt

import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.util.roundValue
import java.math.BigDecimal
import java.util.UUID

class PartialSellPayment(
    val id: UUID,
    val receiptId: UUID,
    val paymentType: PaymentTypeEnum,
    amount: BigDecimal,
    val rrn: String?,
    val transactionId: String?
) {
    val amount: BigDecimal = amount.roundValue()
}
