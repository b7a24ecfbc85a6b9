/*
 * Same fields and defaults as NeedMat, yet data-class equality never treats instances of the two
 * types as equal.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class NeedMatMatireals(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
