/*
 * Holds a required UUID; both timestamps default to null and both Boolean flags default to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

@Suppress("PropertyName")
data class EquipmentEquipmentsHistory(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
