/*
 * Holds one action catalog record; only id is required, and every other field defaults to null or
 * false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class Actions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val description: String? = null,
    val code: String? = null,
    val actionType: String? = null
)
