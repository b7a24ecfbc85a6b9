/*
 * Describes one cheque line item: referenced UUIDs, actual price, amount and sum as BigDecimal,
 * optional VAT-adjacent line details, and an optional list of marking codes, where only priceFact
 * can be reassigned.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID

data class ChequeNomenclature(
    val id: UUID,
    val ref: UUID,
    val rim: UUID,
    var priceFact: BigDecimal,
    val amountFact: BigDecimal,
    val sumFact: BigDecimal,
    val vat: UUID,
    val discountAmount: BigDecimal?,
    val ts: UUID?,
    val isDeleted: Boolean? = false,
    val lineNumber: Int? = null,
    val positionPaymentType: UUID? = null,
    val nomenclatureCode: String? = null,
    val customsDeclaration: String?,
    val countryCode: String?,
    val marking: List<ChequeNomenclatureMarking>? = null
)
