/*
 * Describes one payment line by its payment kind and amount, and turns it into other payment
 * records. Both builders return a ChequePayment tied to the given receipt id under a fresh random
 * id, copying timestamps, deletion flag, line number and amount. The calculateRemaining overloads
 * return a copy with a reduced amount and leave this instance unchanged.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.document.ChequePayment
import java.math.BigDecimal
import java.util.UUID

data class ReceiptPayment(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val payment: Payment,
    val paymentAmount: BigDecimal,
    val rrn: String? = null,
    val transactionId: String? = null
) {

    fun newReceiptPayment(receiptId: UUID): ChequePayment {
        return ChequePayment(
            id = UUID.randomUUID(),
            timestamp = timestamp,
            keyFieldTimestamp = keyFieldTimestamp,
            isDeleted = isDeleted,
            ref = receiptId,
            lineNumber = lineNumber,
            paymentType = payment.id,
            paymentAmount = paymentAmount
        )
    }

    /**
     * The rrn parameter shadows the rrn property, so only the argument is passed on, and omitting
     * it gives a null rrn.
     */
    fun newReceiptElectronPayment(
        receiptId: UUID,
        rrn: String? = null
    ): ChequePayment {
        return ChequePayment(
            id = UUID.randomUUID(),
            timestamp = timestamp,
            keyFieldTimestamp = keyFieldTimestamp,
            isDeleted = isDeleted,
            ref = receiptId,
            lineNumber = lineNumber,
            paymentType = payment.id,
            paymentAmount = paymentAmount,
            rrn = rrn
        )
    }

    fun toReceiptPayment(): com.landetro.express.core.entities.receipt.ReceiptPayment {
        return com.landetro.express.core.entities.receipt.ReceiptPayment(
            total = paymentAmount,
            paymentType = payment.type
        )
    }

    /**
     * A null other yields an unchanged copy; 100 against 30 leaves 70, and nothing stops the
     * result going below zero.
     */
    fun calculateRemaining(other: ReceiptPayment?): ReceiptPayment {
        if (other == null) return this.copy()

        return this.copy(paymentAmount = paymentAmount.subtract(other.paymentAmount))
    }

    /**
     * Subtracts each amount in order, so 100 against 30 and 20 leaves 50; a null or empty list
     * keeps the amount.
     */
    fun calculateRemaining(others: List<ReceiptPayment>?): ReceiptPayment {
        if (others == null) return this.copy()

        return this.copy(paymentAmount = others.fold(paymentAmount) { result, payment ->
            result.subtract(payment.paymentAmount)
        })
    }
}
