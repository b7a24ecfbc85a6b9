/*
 * Immutable record linking a route to a user; only endDateTime may be null.
 */
package com.landetro.express.core.entities.document

import java.util.UUID
import org.joda.time.DateTime

data class Route(
    val id: UUID,
    val userId: UUID,
    val startDateTime: DateTime,
    val endDateTime: DateTime?
)
