/*
 * Models one line of a sell-return receipt, with its price, amounts, discounts, VAT, markings and
 * codes. The return sum is worked out from the unit price, the per-unit discount and the
 * whole-line discount, and it is rounded to scale. Subtracting one position of the same id from
 * another gives a copy with a lower amount and without the other's markings.
 */
package com.landetro.express.database.model.receipt

import com.landetro.express.core.entities.document.ProductMarking
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.database.exceptions.EqualityException

import java.math.BigDecimal
import java.util.UUID

class SellReturnPosition(
    val id: UUID,
    val price: BigDecimal,
    var amount: BigDecimal,
    var originalAmount: BigDecimal,
    val sellReceiptAmount: BigDecimal,
    val discount: BigDecimal,
    val discountPerUnit: BigDecimal,
    var vat: VAT,
    val paymentType: PositionPaymentTypeEnum,
    val description: String,
    val unitOfMeasure: String,
    val isService: Boolean,
    val nomenclatureCode: String?,
    val customsDeclaration: String?,
    val countryCode: String?,
    var ts: UUID?,
    var marking: List<ProductMarking>? = null,
) {
    /**
     * Decimal places used by every rounding in this class: 2 for services and 3 otherwise.
     */
    val scale = if (isService) 2 else 3
    /**
     * When only part of the line is returned (amount differs from originalAmount), the result is
     * the discounted unit price times amount; otherwise it is derived from the receipt line total.
     */
    fun getSumWithDiscountPerUnit() =
        if (amount != originalAmount) {
            (price - discountPerUnit).times(amount).roundValue(scale = scale)
        } else {
            val sum = (price.times(sellReceiptAmount) - discount).roundValue(scale = scale)
            // Covers the units outside originalAmount at the per-unit discount. Example: price 10,
            // discountPerUnit 1, sellReceiptAmount 5, discount 6, originalAmount 3 gives 44 - 9 ×
            // 2 = 26, where per-unit pricing alone would give 27.
            val discountPerUnit = (price - discountPerUnit)
                .times(sellReceiptAmount - originalAmount).roundValue(scale = scale)
            sum - discountPerUnit
        }

    /**
     * Throws EqualityException on a different id; every field except amount and marking is taken
     * from this position.
     */
    operator fun minus(other: SellReturnPosition): SellReturnPosition {
        if (id != other.id)
            throw EqualityException("Objects have different id this id=$id other id=${other.id}")

        val newAmount = (amount - other.amount).roundValue(scale = scale)
        // Markings are matched through toProductMarkingForComparison; a null marking on other
        // removes nothing, and a null marking on this stays null.
        val otherSuspected = other.marking?.map { it.toProductMarkingForComparison() } ?: emptyList()
        val thisNewMarking = marking?.filter { !otherSuspected.contains(it.toProductMarkingForComparison()) }

        return SellReturnPosition(
            id = id,
            price = price,
            amount = newAmount,
            originalAmount = originalAmount,
            sellReceiptAmount = sellReceiptAmount,
            discount = discount,
            discountPerUnit = discountPerUnit,
            vat = vat,
            paymentType = paymentType,
            description = description,
            unitOfMeasure = unitOfMeasure,
            isService = isService,
            nomenclatureCode = nomenclatureCode,
            customsDeclaration = customsDeclaration,
            countryCode = countryCode,
            ts = ts,
            marking = thisNewMarking,
        )
    }

    /**
     * BigDecimal equality depends on scale, so 1.0 and 1.00 in price, discount or amount make
     * positions unequal; originalAmount, VAT and payment type are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellReturnPosition) return false
        return id == other.id &&
                other.description == description &&
                unitOfMeasure == other.unitOfMeasure &&
                isService == other.isService &&
                price == other.price &&
                discount == other.discount &&
                amount == other.amount &&
                ts == other.ts &&
                marking == other.marking
    }

    /**
     * Hashes a subset of the fields in equals (price is left out), so equal positions still hash
     * alike; a null ts or marking hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 31 * 18 + id.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + unitOfMeasure.hashCode()
        result = result * 31 + isService.hashCode()
        result = result * 31 + discount.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + ts.hashCode()
        result = result * 31 + marking.hashCode()
        return result
    }

    /**
     * Shallow: the new position shares this one's marking list and VAT object.
     */
    fun copy(): SellReturnPosition = SellReturnPosition(
        id = id,
        price = price,
        amount = amount,
        originalAmount = originalAmount,
        sellReceiptAmount = sellReceiptAmount,
        discount = discount,
        discountPerUnit = discountPerUnit,
        vat = vat,
        paymentType = paymentType,
        description = description,
        unitOfMeasure = unitOfMeasure,
        isService = isService,
        nomenclatureCode = nomenclatureCode,
        customsDeclaration = customsDeclaration,
        countryCode = countryCode,
        ts = ts,
        marking = marking,
    )
}
