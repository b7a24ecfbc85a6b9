/*
 * Holds one marking code tied to a service or material line through servicesMaterialsId, and
 * converts it into a ProductMarking.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class EventServicesMaterialsMarking(
    val id: UUID,
    val servicesMaterialsId: UUID,
    val gtin: String,
    val nomenclatureCode: String,
    val scanNomenclatureCode: String?,
    val isDeleted: Boolean? = false,
    val isScanned: Boolean? = false
) {

    /**
     * Arguments are positional, so their order must follow ProductMarking's constructor
     * parameters.
     */
    fun toProductMarking(): ProductMarking {
        return ProductMarking(
            id, servicesMaterialsId, gtin, nomenclatureCode, scanNomenclatureCode, isDeleted, isScanned
        )
    }
}
