/*
 * Pairs a nullable parameter UUID and string Val with required id and ref UUIDs; isDeleted
 * defaults to false, the timestamps and lineNumber to null.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class EventParameters(
    val id: UUID,
    val timestamp:Long? = null,
    val keyFieldTimestamp:Long? = null,
    val isDeleted:Boolean? = false,

    val ref: UUID,
    val lineNumber: Int? = null,


    val parameter: UUID?,
    val Val: String?
)
