/*
 * Immutable order record whose UUID id and status are required, while number, description and the
 * three flags are optional, flags defaulting to false.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class Order(
    val id: UUID,
    val status: UUID,
    val number: String? = null,
    val description: String? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val isSocial: Boolean? = false
)
