/*
 * Describes one receipt line item: description, quantity, price, sum and VAT, plus optional
 * calculation signs, unit, provider, customs, country and marking data.
 */
package com.landetro.express.fiscal

import com.landetro.express.core.entities.document.ProductMarking
import com.landetro.express.core.entities.receipt.Provider
import java.math.BigDecimal

/**
 * Method and object calculation default to Full and Product. nomenclatureCode is the only mutable
 * field, so it can be set after the item is built.
 */
data class Nomenclature(
    val description: String,
    val quantity: BigDecimal,
    val price: BigDecimal,
    val sum: BigDecimal,
    val vat: Vat,
    val signMethodCalculation: MethodCalculation = MethodCalculation.Full,
    val signObjectCalculation: ObjectCalculation = ObjectCalculation.Product,
    val unit: String = "",
    val provider: Provider? = null,
    var nomenclatureCode: String? = null,
    val customsDeclaration: String? = null,
    val countryCode: String? = null,
    val marking: List<ProductMarking>? = null
)
