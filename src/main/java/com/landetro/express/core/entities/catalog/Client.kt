/*
 * Holds one client record with optional coordinates; id, description and address must be supplied,
 * and predefined defaults to null rather than false.
 */
package com.landetro.express.core.entities.catalog

import java.math.BigDecimal
import java.util.UUID

/**
 * Coordinates use BigDecimal, whose equals compares scale, so the generated equals treats latitude
 * 55.0 and 55.00 as different clients.
 */
data class Client(

    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = null,
    val description: String,
    val code: String? = null,
    val latitude: BigDecimal? = null,
    val longitude: BigDecimal? = null,
    val address: String,
    val contractor: String? = null

)
