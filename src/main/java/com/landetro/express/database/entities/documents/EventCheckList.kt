/*
 * Holds one check-list row of an event document, linked to its parent by ref, carrying action,
 * check-list reference, result text and action type.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Gson reads and writes the require field under the JSON key Required; the other fields keep their
 * own names.
 */
@SyncTableName(tableName = "Document.Event_CheckList")
data class EventCheckList(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var action: UUID?,
    var checkListRef: UUID?,
    var result: String? = null,
    var actionType: UUID? = null,
    @SerializedName("Required") var require : Boolean? = false
)
