/*
 * Pairs a taxation id with a VAT value and mirrors both into the core taxation model.
 */
package com.landetro.express.database.entities.helper.position

import com.landetro.express.core.entities.receipt.VAT
import java.util.UUID
import com.landetro.express.core.entities.nomenclature.TaxationDescription as TaxationDescriptionModel

data class TaxationDescription(
    val id: UUID,
    val vat: VAT
) {
    /**
     * Arguments are passed by position, id first, then vat.
     */
    val coreModel: TaxationDescriptionModel = TaxationDescriptionModel(id, vat)
}
