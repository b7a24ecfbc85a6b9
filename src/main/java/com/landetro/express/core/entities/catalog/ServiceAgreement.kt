/*
 * Holds an immutable catalog record tying a UUID client and an organization string to an optional
 * Joda DateTime start and end, beside the shared flags.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID
import org.joda.time.DateTime

data class ServiceAgreement(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val description: String,
    val code: String? = null,
    val client: UUID? = null,
    val organization: String? = null,
    val dateStart: DateTime? = null,
    val dateEnd: DateTime? = null
)
