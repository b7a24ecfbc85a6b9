/*
 * Immutable record pairing required text with an SMS flag; timestamps are optional and the
 * deletion flag defaults to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class Message(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val isSms: Boolean,
    val text: String,
)
