/*
 * Describes an item by id and description, with optional code, price, unit, service flag and
 * provider details.
 */
package com.landetro.express.core.entities.nomenclature

import java.math.BigDecimal
import java.util.UUID

/**
 * Only code has a default of null; the other nullable fields must be passed explicitly, even when
 * null.
 */
data class Position(
    val id: UUID,
    val description: String,
    val code: String? = null,
    val price: BigDecimal?,
    val service: Boolean?,
    val unit: String?,
    val providerName: String?,
    val providerLegalName: String?,
    val providerTin: String?,
    val providerPhoneNumber: String?,
    val isSocial: Boolean?
)
