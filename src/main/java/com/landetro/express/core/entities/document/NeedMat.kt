/*
 * Immutable record with just a UUID id, two optional timestamps and two deletion flags, both
 * defaulting to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class NeedMat(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
