/*
 * Immutable record of one extra address, with optional coordinates and text plus deletion flags.
 */
package com.landetro.express.core.entities.catalog

import java.math.BigDecimal
import java.util.UUID

/**
 * Only id and ref have no defaults, so a caller must supply both.
 */
data class ClientAdditionalAddresses(
    val id: UUID,
    val timestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,

    val ref: UUID,
    val lineNumber: Int? = null,
    val description: String? = null,
    val latitude: BigDecimal? = null,
    val longitude: BigDecimal? = null,
    val address: String? = null
)
