/*
 * Value record whose equals, hashCode and copy cover the UUID, both nullable timestamps and both
 * flags.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

@Suppress("PropertyName")
data class EquipmentFiles(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
