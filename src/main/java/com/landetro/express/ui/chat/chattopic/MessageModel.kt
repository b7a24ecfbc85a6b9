/*
 * Chat list item for one message, with type code 1. areIdSame compares only the UUID, while equals
 * and hashCode cover the id, text and time. As a result, DiffUtil treats an edited message as the
 * same item with changed contents.
 */
package com.landetro.express.ui.chat.chattopic

import org.joda.time.LocalDateTime
import java.util.UUID

class MessageModel(
    val id: UUID,
    val message: String,
    val messageTime: LocalDateTime
) : ChatTopicModel() {

    companion object {
        const val MESSAGE_TOPIC_TYPE = 1
    }

    override val modelType: Int
        get() = MESSAGE_TOPIC_TYPE

    /**
     * A model of any other type, including a DateHeaderModel, never matches.
     */
    override fun areIdSame(other: Any): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MessageModel) {
            return false
        }
        return id == other.id
    }

    override fun toString(): String {
        return "[id = $id , message = $message , messageTime = $messageTime]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageModel) {
            return false
        }
        return id == other.id && message == other.message && messageTime == other.messageTime
    }

    /**
     * Uses the same three fields as equals, so equal messages share a hash code.
     */
    override fun hashCode(): Int {
        var result = 13
        result = 31 * result + id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + messageTime.hashCode()
        return result
    }
}
