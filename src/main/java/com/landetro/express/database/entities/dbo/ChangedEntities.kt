/*
 * Records which row, by UUID, changed in which table, stamped with construction time unless given.
 */
package com.landetro.express.database.entities.dbo

import java.util.UUID

import org.joda.time.DateTime

class ChangedEntities(
    val id: Long? = null,
    var changedEntityId: UUID,
    var tableName: String,
    var dateTime: DateTime = DateTime.now(),
)
