/*
 * Represents one product line of a receipt and derives other objects from it. These are a new
 * cheque position with fresh ids, a printable position description, an optional provider taken
 * from the product, and a "remaining" copy once already recorded lines are subtracted. No method
 * here changes the object; each returns a new object or copy.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.document.ChequeNomenclature
import com.landetro.express.core.entities.document.ChequeNomenclatureMarking
import com.landetro.express.core.entities.receipt.Provider
import com.landetro.express.core.entities.util.roundValueOrThrow
import java.math.BigDecimal
import java.util.UUID

data class ReceiptSKU(
    val id: UUID,
    val ref: UUID,
    val sku: Position,
    var priceFact: BigDecimal,
    val amountFact: BigDecimal,
    val sumFact: BigDecimal,
    var vat: UUID,
    val discountAmount: BigDecimal?,
    var ts: UUID?,
    var taxation: TaxationDescription,
    val nomenclatureCode: String?,
    val isDeleted: Boolean? = false,
    val lineNumber: Int? = null,
    val positionPaymentType: UUID? = null,
    val customsDeclaration: String?,
    val countryCode: String?,
    val marking: List<ChequeNomenclatureMarking>? = null
) {
    /**
     * The position belongs to receiptId. Price and quantity go through roundValueOrThrow, quantity
     * with argument 3, while sumFact passes unchanged, so the sum is not rebuilt from the rounded
     * values.
     */
    fun newReceiptPosition(receiptId: UUID): ChequeNomenclature {
        val nomenclatureId = UUID.randomUUID()
        // Each marking gets a fresh id and is bound to the new cheque position
        val markings =
            marking?.map { it.copy(UUID.randomUUID(), nomenclatureId) }
        // Arguments are positional, so their order must match the ChequeNomenclature constructor.
        return ChequeNomenclature(
            nomenclatureId,
            receiptId,
            sku.id,
            priceFact.roundValueOrThrow(),
            amountFact.roundValueOrThrow(3),
            sumFact,
            vat,
            discountAmount,
            ts,
            isDeleted,
            lineNumber,
            positionPaymentType,
            nomenclatureCode,
            customsDeclaration,
            countryCode,
            markings
        )
    }

    fun toPositionReceiptDescription(): PositionReceiptDescription {
        val name = sku.description
        val quantity = amountFact.roundValueOrThrow(3)
        val price = priceFact.roundValueOrThrow()
        val cost = sumFact
        // A missing unit becomes an empty string and a missing discount becomes zero, while absent
        // markings stay null.
        val unit = sku.unit ?: ""
        val discount: BigDecimal = discountAmount ?: BigDecimal.ZERO
        val markings = marking?.map { it.toProductMarking() }
        return PositionReceiptDescription(
            description = name,
            quantity = quantity,
            price = price,
            positionTotal = cost,
            unitOfMeasure = unit,
            discount = discount,
            marking = markings
        )
    }

    /**
     * A provider is built only when all four provider fields are non-null and non-empty; one blank
     * field gives null, never a partial provider.
     */
    fun getProvider(): Provider? {
        return if (!sku.providerPhoneNumber.isNullOrEmpty() && !sku.providerTin.isNullOrEmpty() &&
            !sku.providerLegalName.isNullOrEmpty() && !sku.providerName.isNullOrEmpty()
        ) {
            Provider(
                sku.providerName,
                sku.providerLegalName,
                sku.providerTin,
                sku.providerPhoneNumber
            )
        } else {
            null
        }
    }

    /**
     * A null other gives an unchanged copy. For example, amount 5 and sum 500 minus amount 2 and
     * sum 200 leaves 3 and 300. Markings are kept as they are.
     */
    fun calculateRemaining(other: ReceiptSKU?): ReceiptSKU {
        if (other == null) return this.copy()

        val newAmountFact = this.amountFact.subtract(other.amountFact)
        val newSumFact = this.sumFact.subtract(other.sumFact)

        return this.copy(
            amountFact = newAmountFact,
            sumFact = newSumFact
        )
    }

    /**
     * Subtracts each line in turn; an empty list leaves amount, sum and markings unchanged.
     */
    fun calculateRemaining(others: List<ReceiptSKU>?): ReceiptSKU {
        if (others == null) return this.copy()

        val newAmountFact = others.fold(this.amountFact) { acc, other ->
            acc.subtract(other.amountFact)
        }
        val newSumFact = others.fold(this.sumFact) { acc, other ->
            acc.subtract(other.sumFact)
        }

        // Lines without markings add nothing to the recorded keys.
        val recordedMarkingsAsStrings = others.flatMap { other ->
            other.marking?.map { marking ->
                marking.toProductMarking().toProductMarkingForComparison()
            } ?: emptyList()
        }

        // One recorded key removes every marking with that key; a null marking list stays null.
        val newMarking = this.marking?.filter { marking ->
            marking.toProductMarking().toProductMarkingForComparison() !in recordedMarkingsAsStrings
        }

        return this.copy(
            amountFact = newAmountFact,
            sumFact = newSumFact,
            marking = newMarking
        )
    }
}
