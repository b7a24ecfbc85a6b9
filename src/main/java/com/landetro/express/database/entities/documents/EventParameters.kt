/*
 * Holds one row mapped to the Document.Event_Parameters table, linking to a parent record through
 * ref with an optional line number, parameter id and string value.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Document.Event_Parameters")
data class EventParameters(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var parameter: UUID?,
    var Val: String?
)
