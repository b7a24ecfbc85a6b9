/*
 * Correction-reason record; id and description are required, isDeleted defaults to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class OrderCorrectionReasons(
    val id: UUID,
    val description: String,
    val isDeleted: Boolean? = false

)
