/*
 * One receipt line: description, quantity, price, line total and VAT, plus optional supplier,
 * customs and marking data.
 */
package com.landetro.express.core.entities.receipt

import com.landetro.express.core.entities.document.ProductMarking
import java.math.BigDecimal

/**
 * positionTotal is stored as given, not derived from quantity and price; nomenclatureCode and
 * marking can be reassigned later.
 */
data class Position(

    val description: String,
    val quantity: BigDecimal,
    val price: BigDecimal,
    val positionTotal: BigDecimal,
    val vat: VAT,
    val objectSing: ObjectSing = ObjectSing.PRODUCT,
    val calculationSign: CalculationSign = CalculationSign.FULL,
    val unitOfMeasure: String = "",
    val provider: Provider? = null,
    var nomenclatureCode: String? = null,
    val customsDeclaration: String? = null,
    val countryCode: String? = null,
    var marking: List<ProductMarking>? = null,

    )
