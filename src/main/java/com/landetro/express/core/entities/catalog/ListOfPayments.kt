/*
 * Immutable payment catalog record; description and frNumber lack defaults and must always be
 * supplied.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class ListOfPayments(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val description: String,
    val frNumber: Int
)
