/*
 * Position payment type record: a UUID id plus nullable timestamps, name and description, each
 * defaulting to null.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class PositionPaymentType(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val name: String? = null,
    val description: String? = null
    ) {
}
