/*
 * Equality is compared field by field, so two instances with the same UUID but different flags are
 * unequal.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

@Suppress("PropertyName")
data class EquipmentOptionsListValues(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false
)
