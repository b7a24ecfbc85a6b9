/*
 * Compact client record whose coordinates are mutable and null until set, while the other fields
 * are fixed.
 */
package com.landetro.express.core.entities.client

import java.math.BigDecimal
import java.util.UUID

data class ClientInformationShort(
    val id: UUID,
    val description: String,
    val address: String,
    var latitude: BigDecimal? = null,
    var longitude: BigDecimal? = null,
    val clientINN: String? = null,
    val passportData: String? = null,
)
