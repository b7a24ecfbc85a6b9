/*
 * Immutable record of an id, optional timestamps, and two deletion flags defaulting to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class EventFiles(
    val id: UUID,

    val timestamp: Long? = null,

    val keyFieldTimestamp: Long? = null,

    val isDeleted: Boolean? = false,

    val deletionMark: Boolean? = false
)
