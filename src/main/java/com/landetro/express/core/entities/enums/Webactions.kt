/*
 * Holds a record identified by a non-null UUID; timestamps, name and description default to null.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class Webactions(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val name: String? = null,
    val description: String? = null,
)
