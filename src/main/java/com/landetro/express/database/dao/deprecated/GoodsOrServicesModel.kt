/*
 * Holds one getAllRim row: item id, description, rest amount as price, unit.
 */
package com.landetro.express.database.dao.deprecated

import java.math.BigDecimal
import java.util.UUID

data class GoodsOrServicesModel(
    val itemId: UUID,
    val itemDescription: String,
    val price: BigDecimal,
    val unitOfMeasure: String?,
    var firstLetter: String? = null
)
