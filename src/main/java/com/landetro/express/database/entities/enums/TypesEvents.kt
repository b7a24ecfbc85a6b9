/*
 * Row model for the table named in its sync annotation: only the UUID id is required, and the
 * other columns default to null.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName("Enum.TypesEvents")
data class TypesEvents(
        val id : UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var name: String? = null,
        var description: String? = null
)
