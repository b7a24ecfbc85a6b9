/*
 * Record for the table Enum.TypesDataParameters; since every field takes part in equals, two rows
 * with the same id but different timestamps are unequal.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.TypesDataParameters")
data class TypesDataParameters(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var name: String? = null,
    var description: String? = null,
)
