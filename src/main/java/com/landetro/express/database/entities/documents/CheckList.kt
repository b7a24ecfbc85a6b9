/*
 * Mutable record for a check list document, with a required id and date plus optional number,
 * project, status and sync fields.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import org.joda.time.DateTime
import java.util.UUID

/**
 * Every field except id and date has a default, so those two alone build a record; the three flags
 * start false, not null.
 */
@SyncTableName(tableName = "Document.CheckList")
data class CheckList(
        val id: UUID,

        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false,
        var posted: Boolean? = false,

    var date: DateTime,
    var number: String? = null,
    var project: String?= null,
    var status: UUID? = null
)
