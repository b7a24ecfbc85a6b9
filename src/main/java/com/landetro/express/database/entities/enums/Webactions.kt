/*
 * Mutable row for the Webactions sync table: the id is fixed at construction, while the timestamps
 * and text fields can be reassigned later.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName("Enum.Webactions")
data class Webactions(
        val id : UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var name: String? = null,
        var description: String? = null
)
