/*
 * A receipt line being returned. Money values are rounded to roundValue's default scale, and the
 * quantity amountFact is rounded to a scale that depends on whether the line is a service. Only
 * amountFact and marking can be reassigned from outside the class; sumFact and discount have
 * private setters.
 */
package com.landetro.express.database.model.receipt

import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import java.math.BigDecimal
import java.util.UUID

class PartialSellReturnNomenclature(
    val chequeNomenclatureId: UUID,
    val id: UUID,
    priceFact: BigDecimal,
    amountFact: BigDecimal,
    sumFact: BigDecimal,
    val vat: VAT,
    discount: BigDecimal,
    val positionPaymentType: PositionPaymentTypeEnum,
    val description: String,
    val unitOfMeasure: String,
    val isService: Boolean,
    val nomenclatureCode: String?,
    val customsDeclaration: String?,
    val countryCode: String?,
    val ts: UUID?
    ) {

    // Quantity precision: services use 2 decimal places, goods use 3.
    val scale = if (isService) 2 else 3

    /**
     * Empty by default; callers fill it in after construction.
     */
    var marking: List<ChequeNomenclatureMarking> = emptyList()

    /**
     * The initializer reads the constructor parameter of the same name, so only the rounded price
     * is stored.
     */
    val priceFact: BigDecimal = priceFact.roundValue()

    /**
     * This relies on scale being declared above it, because Kotlin runs property initializers in
     * order. If scale came later, it would still be 0 here, and the quantity would be rounded to
     * whole units.
     */
    var amountFact: BigDecimal = amountFact.roundValue(scale)
        set(value) {
            // Every later assignment is rounded again, so a goods quantity always keeps 3 decimal
            // places.
            field = value.roundValue(scale)
        }

    var sumFact: BigDecimal = sumFact.roundValue()
        /**
         * The setter is private, so from outside the class the sum is fixed at construction.
         */
        private set(value) {
            field = value.roundValue()
        }

    var discount: BigDecimal = discount.roundValue()
        private set(value) {
            field = value.roundValue()
        }
}
