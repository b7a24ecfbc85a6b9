/*
 * Holds one chat message with its creation time and an integer status code.
 */
package com.landetro.express.database.entities.dbo

import java.util.UUID

import org.joda.time.DateTime

data class ChatMessage(
    val id: UUID,
    val content: String,
    val creationDate: DateTime,
    val status: Int = RECEIVED,
) {
    companion object {
        /**
         * A message built without an explicit status counts as RECEIVED, not NEW.
         */
        const val NEW = 0
        const val RECEIVED = 1
    }
}
