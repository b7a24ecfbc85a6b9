/*
 * Holds a checklist status keyed by UUID; timestamps, name and description default to null.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class CheckListStatus(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val name: String? = null,
    val description: String? = null
)
