/*
 * Holds a taxation id together with its VAT value.
 */
package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.receipt.VAT
import java.util.UUID

data class TaxationDescription(
    val id: UUID,
    val vat: VAT,
)
