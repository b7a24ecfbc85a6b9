/*
 * Product marking record whose isScanned and validationResult are vars, so they can change on the
 * same instance; two converters build other types from it.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class ProductMarking(
    val id: UUID,
    val productId: UUID,
    val gtin: String,
    val nomenclatureCode: String,
    val scanNomenclatureCode: String?,
    val isDeleted: Boolean? = false,
    var isScanned: Boolean? = false,
    var validationResult: Long = 0,
) {
    /**
     * Passes six fields by position; isScanned and validationResult are not carried over.
     */
    fun toChequeNomenclatureMarking(): ChequeNomenclatureMarking {
        return ChequeNomenclatureMarking(
            id,
            productId,
            gtin,
            nomenclatureCode,
            scanNomenclatureCode,
            isDeleted
        )
    }

    /**
     * Keeps only the three code strings, so equality on the result ignores ids and deletion and
     * scan state.
     */
    fun toProductMarkingForComparison(): ProductMarkingForComparison {
        return ProductMarkingForComparison(
            gtin,
            nomenclatureCode,
            scanNomenclatureCode
        )
    }
}
