/*
 * Template record where only id is required; other fields have defaults.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class MessageTemplate(
    val id: UUID,
    val isDeleted: Boolean? = false,
    val value: String? = null,
    val templateType: UUID? = null
)
