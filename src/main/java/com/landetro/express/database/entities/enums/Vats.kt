/*
 * Row model with the same shape as the other enum rows; as a data class, equality compares all
 * five fields, not the id alone.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName("Enum.VATS")
data class Vats(
        val id : UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var name: String? = null,
        var description: String? = null
)
