/*
 * Holds one route for a user id, with a Joda DateTime start and a nullable end.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID
import org.joda.time.DateTime

@SyncTableName(tableName = "Document.Route")
data class Route(
    val id: UUID,
    val userId: UUID,
    val startDateTime: DateTime,
    val endDateTime: DateTime?
)
