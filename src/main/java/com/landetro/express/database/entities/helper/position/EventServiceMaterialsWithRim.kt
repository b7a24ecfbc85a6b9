/*
 * Holds one service or material line of an event in the database layer and builds the matching
 * core nomenclature model from it, converting the nested position and taxation objects through
 * their own coreModel values.
 */
package com.landetro.express.database.entities.helper.position

import java.math.BigDecimal
import java.util.UUID

/**
 * Data class equality, hashing and copy use only the constructor fields, not coreModel; price,
 * taxation, orderId and paidSum are read-only, while quantities, sums, line number and deletion
 * flag can be changed.
 */
data class EventServiceMaterialsWithRim(
    val id: UUID,
    var ref: UUID,
    var sku: Position,
    val taxation: TaxationDescription,
    val price: BigDecimal?,
    var discount: BigDecimal?,
    var amountPlan: BigDecimal?,
    var sumPlan: BigDecimal?,
    var amountFact: BigDecimal?,
    var sumFact: BigDecimal?,
    var ts: UUID?,
    val orderId: UUID? = null,
    val paidSum: BigDecimal? = null,
    var lineNumber: Int? = null,
    var isDeleted: Boolean? = false,
    var nomenclatureCode: String?,
    val isSocialOrder: Boolean?,
    val customsDeclaration: String?,
    val countryCode: String?,
) {
    // Snapshot of the constructor values; later changes to the mutable fields are not reflected here.
    val coreModel = com.landetro.express.core.entities.nomenclature.EventServiceMaterialsWithRim(
        id,
        ref,
        sku.coreModel,
        taxation.coreModel,
        price,
        discount,
        amountPlan,
        sumPlan,
        amountFact,
        sumFact,
        ts,
        orderId,
        paidSum,
        lineNumber,
        isDeleted,
        nomenclatureCode,
        isSocialOrder,
        customsDeclaration,
        countryCode
    )
}
