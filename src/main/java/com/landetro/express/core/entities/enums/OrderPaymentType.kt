/*
 * Order payment type record: a required UUID id with optional name and description.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class OrderPaymentType(
    val id: UUID,
    val name: String? = null,
    val description: String? = null
) {
}
