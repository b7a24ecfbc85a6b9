/*
 * Represents one service or material line of a document, with planned and actual quantities and
 * sums, and computes line totals from price, quantity and discount. Both totals treat a missing
 * discount or quantity as zero. The actual total first requires a price and throws
 * IllegalStateException without one, while the planned total uses zero.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

data class EventServicesMaterials(

    val id: UUID,
    var ref: UUID,
    var sku: UUID?,
    val price: BigDecimal?,
    var discount: BigDecimal?,
    var amountPlan: BigDecimal?,
    var sumPlan: BigDecimal?,
    var amountFact: BigDecimal?,
    var sumFact: BigDecimal?,
    var ts: UUID?,
    val orderId: UUID? = null, //id связанной строки заказа
    val paidSum: BigDecimal? = null, //сумма оплаты
    var lineNumber: Int? = null,
    var isDeleted: Boolean? = false,
    var changeReasonId: UUID? = null,
    val nomenclatureCode: String?,
    val customsDeclaration: String?,
    val countryCode: String?,
    val rimIsMarked: Boolean? = false,

    ) {

    /**
    Расчитывает сумму для плановых показателей.
     */
    fun getPlanLineSum(): BigDecimal {
        val price = this.price ?: BigDecimal.ZERO
        val amountPlan = this.amountPlan ?: BigDecimal.ZERO
        val discount = this.discount ?: BigDecimal.ZERO
        // The discount is subtracted once per line, not per unit, so the result can be negative;
        // for example, price 10.005, amountPlan 3 and discount 0.5 give 29.515, which HALF_EVEN
        // rounds to 29.52.
        return (price * amountPlan - discount).setScale(2, RoundingMode.HALF_EVEN)
    }

    /**
    Расчитывает сумму для фактических показателей.

    @throws /IllegalStateException/ - выбрасывается если цена пустая
     */
    fun getFactLineSum(): BigDecimal {
        // Runs before the defaults below, so the zero fallback for price is never used here.
        checkMainFieldOrThrownException()
        val price = this.price ?: BigDecimal.ZERO
        val amountFact = this.amountFact ?: BigDecimal.ZERO
        val discount = this.discount ?: BigDecimal.ZERO
        return (price * amountFact - discount).setScale(2, RoundingMode.HALF_EVEN)
    }

    /**
     * Throws IllegalStateException carrying the whole line's data-class string when price is null.
     */
    private fun checkMainFieldOrThrownException() {
        if (this.price == null) {
            throw IllegalStateException(
                "Illegal state for EventServiceMaterials, price is null: ${
                    this
                }"
            )
        }
        if (this.amountFact == null) {
            IllegalStateException(
                "Illegal state for EventServiceMaterials, price is null: ${
                    this
                }"
            )
        }
    }
}
