/*
 * Mutable record for a check list action line, with a required id and ref, a nullable action and
 * optional sync fields.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Action is nullable but has no default, so every constructor call must pass it, as with id and
 * ref.
 */
@SyncTableName(tableName = "Document.CheckList_Actions")
data class CheckListActions(
        val id: UUID,

        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,

        var ref: UUID,
        var lineNumber: Int? = null,
        var action: UUID?,
        var required: Boolean? = null,
)
