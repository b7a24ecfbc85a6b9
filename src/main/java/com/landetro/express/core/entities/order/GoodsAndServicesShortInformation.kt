package com.landetro.express.core.entities.order

import java.math.BigDecimal
import java.util.UUID

/**
 * Краткая информация о товарах и услугах
 */
data class GoodsAndServicesShortInformation(
    val id: UUID,
    val positionId: UUID,
    val amount: BigDecimal,
    val price: BigDecimal,
    val discount: BigDecimal
)
