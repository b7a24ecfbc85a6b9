/*
 * Holds a reminder record: only id is required, and every other field defaults to null.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class FoReminders(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val name: String? = null,
    val description: String? = null
)
