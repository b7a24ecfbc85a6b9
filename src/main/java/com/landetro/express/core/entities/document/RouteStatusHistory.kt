/*
 * Immutable record of a route's status UUID at a given DateTime.
 */
package com.landetro.express.core.entities.document

import java.util.UUID
import org.joda.time.DateTime

data class RouteStatusHistory (
    val id: UUID,
    val routeId: UUID,
    val status: UUID,
    val dateTime: DateTime
)
