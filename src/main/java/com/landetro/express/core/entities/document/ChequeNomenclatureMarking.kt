/*
 * Holds one marking code tied to a cheque line through chequeNomenclatureId and converts it to a
 * ProductMarking.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class ChequeNomenclatureMarking(
    val id: UUID,
    val chequeNomenclatureId: UUID,
    val gtin: String,
    val nomenclatureCode: String,
    val scanNomenclatureCode: String?,
    var isDeleted: Boolean? = false
) {

    fun toProductMarking(): ProductMarking {
        // Arguments are positional, so their order must match ProductMarking's constructor.
        return ProductMarking(
            id,
            chequeNomenclatureId,
            gtin,
            nomenclatureCode,
            scanNomenclatureCode,
            isDeleted
        )
    }
}
