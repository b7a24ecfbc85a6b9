/*
 * Holds one immutable catalog record with a required UUID id and description; omitted flags
 * default to false, but an omitted isFolder stays null.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class SKU(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val isFolder: Boolean? = null,
    val parent: UUID? = null,
    val description: String,
    val code: String? = null
)
