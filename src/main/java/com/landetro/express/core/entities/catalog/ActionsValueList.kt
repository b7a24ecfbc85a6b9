/*
 * Holds one numbered value-list line with a ref and a value; only id is required, and the rest are
 * nullable.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class ActionsValueList(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: String? = null,
    val lineNumber: Int? = null,
    val Val: String? = null
)
