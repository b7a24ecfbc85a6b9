/*
 * Immutable record that links a contact UUID to a ref, with row, timestamp and status fields.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class ClientContacts(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,

    val ref: UUID,
    val lineNumber: Int? = null,
    val contact: UUID,
    val actual: Boolean? = false
)
