/*
 * Immutable record linking a route id to a status id and the Joda DateTime of that status.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID
import org.joda.time.DateTime

@SyncTableName(
    tableName = "Document.RouteStatusHistory"
)
data class RouteStatusHistory(
    val id: UUID,
    val routeId: UUID,
    val status: UUID,
    val dateTime: DateTime
)
