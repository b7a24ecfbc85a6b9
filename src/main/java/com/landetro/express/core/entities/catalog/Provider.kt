/*
 * Immutable catalog record for a provider, keyed by a UUID, with a name, tin, legal name and phone
 * number.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * The timestamps default to null and both flags to false.
 */
data class Provider(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val name: String,
    val tin: String,
    val legalName: String,
    val phoneNumber: String,
)
