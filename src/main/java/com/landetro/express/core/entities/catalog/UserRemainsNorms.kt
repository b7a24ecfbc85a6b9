/*
 * Catalog record holding only an id plus sync timestamps and deletion flags.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class UserRemainsNorms(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false)
