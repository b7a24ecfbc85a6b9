/*
 * Only the UUID must be given; both timestamps start as null and both flags start as false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

@Suppress("PropertyName")
data class EquipmentOptions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
