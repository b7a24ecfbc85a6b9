/*
 * Holds one priced line item, with its payment type and object sign kept as plain Int codes rather
 * than enums.
 */
package com.landetro.express.remote.model

import java.math.BigDecimal

data class Nomenclature(
    val Description: String,
    val Amount: BigDecimal,
    val Price: BigDecimal,
    val Vat: String,
    val Unit: String,
    val PositionPaymentType: Int,
    val ObjectSign: Int,
    val TotalSum: BigDecimal,
)
