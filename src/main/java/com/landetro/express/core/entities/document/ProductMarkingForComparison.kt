/*
 * Marking reduced to three codes; data-class equality compares only gtin, nomenclature and scan
 * codes.
 */
package com.landetro.express.core.entities.document

data class ProductMarkingForComparison(
    val gtin: String,
    val nomenclatureCode: String,
    val scanNomenclatureCode: String?,
)
