/*
 * Holds an id, two optional timestamps and two nullable deletion flags that default to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class EventPhotos(
    val id: UUID,
    val timestamp:Long? = null,
    val keyFieldTimestamp:Long? = null,
    val isDeleted:Boolean? = false,
    val deletionMark: Boolean? = false
)
