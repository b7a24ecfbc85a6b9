/*
 * Holds one chat message row with its text, an SMS flag and two nullable timestamps.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * isSms and text have no defaults, so both must be supplied.
 */
@SyncTableName(tableName = "Document.ChatMessage")
data class Message(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var isSms: Boolean,
        var text: String
)
