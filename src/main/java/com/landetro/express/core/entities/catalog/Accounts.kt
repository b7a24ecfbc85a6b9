/*
 * Catalog account record keyed by UUID; isDeleted, deletionMark and predefined default to false,
 * every other optional field to null.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class Accounts(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val isFolder: Boolean? = null,
    val parent: String? = null,
    val description: String? = null,
    val code: String? = null
)
