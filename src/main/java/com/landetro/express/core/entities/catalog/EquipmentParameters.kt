/*
 * Immutable record keyed by a UUID, with nullable timestamps and two deletion flags that default
 * to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class EquipmentParameters(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
