/*
 * Holds one receipt line as stored on the database side and converts it once, at construction,
 * into the core ReceiptSKU model. The nested position and taxation supply their own core models,
 * and each marking entry is mapped to its core form in list order. Nothing in this class writes
 * back from the core model.
 */
package com.landetro.express.database.entities.helper.position

import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import java.math.BigDecimal
import java.util.UUID
import com.landetro.express.core.entities.nomenclature.ReceiptSKU as ReceiptSKUModel

/**
 * nomenclatureCode, customsDeclaration and countryCode have no defaults, so every caller must pass
 * them explicitly, even as null; isDeleted defaults to false but still accepts null and passes it
 * through unchanged.
 */
data class ReceiptSKU(
    val id: UUID,
    val ref: UUID,
    val sku: Position,
    var priceFact: BigDecimal,
    val amountFact: BigDecimal,
    val sumFact: BigDecimal,
    val vat: UUID,
    val discountAmount: BigDecimal?,
    val ts: UUID?,
    val taxation: TaxationDescription,
    val isDeleted: Boolean? = false,
    val lineNumber: Int? = null,
    val positionPaymentType: UUID? = null,
    val nomenclatureCode: String?,
    val customsDeclaration: String?,
    val countryCode: String?,
    var marking: List<ChequeNomenclatureMarking> = emptyList()
) {
    // Built once at construction; later changes to priceFact or marking are not reflected.
    val coreModel: ReceiptSKUModel = ReceiptSKUModel(
        id = id,
        ref = ref,
        sku = sku.coreModel,
        priceFact = priceFact,
        amountFact = amountFact,
        sumFact = sumFact,
        vat = vat,
        discountAmount = discountAmount,
        ts = ts,
        taxation = taxation.coreModel,
        nomenclatureCode = nomenclatureCode,
        lineNumber = lineNumber,
        positionPaymentType = positionPaymentType,
        customsDeclaration = customsDeclaration,
        countryCode = countryCode,
        isDeleted = isDeleted,
        marking = marking.map { it.coreModel }
    )
}
