/*
 * Order status record: a required UUID id, with name and description defaulting to null.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class OrderStatus(
    val id: UUID,
    val name: String? = null,
    val description: String? = null
) {
}
