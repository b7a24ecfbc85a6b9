/*
 * Immutable catalog record for a good or service, with pricing, tax and folder fields.
 */
package com.landetro.express.core.entities.catalog

import java.math.BigDecimal
import java.util.UUID

/**
 * Price, service, sku, provider, unit and vat lack defaults, so every constructor call must supply
 * them.
 */
data class GoodsAndServices(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val isFolder: Boolean? = false,
    val parent: UUID? = null,
    val description: String,
    val code: String? = null,
    val price: BigDecimal?,
    val service: Boolean?,
    val sku: UUID?,
    val provider: UUID?,
    val unit: String?,
    val vat: UUID,
    val favorites: Boolean? = false
)
