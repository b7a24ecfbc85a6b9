/*
 * Chat list item for a day header, with type code 0. Identity and equality both rest only on the
 * date, so two headers for the same day match under both areIdSame and equals.
 */
package com.landetro.express.ui.chat.chattopic

import org.joda.time.LocalDate

class DateHeaderModel(
    val messageDate: LocalDate
) : ChatTopicModel() {

    companion object {
        const val DATE_CHAT_TOPIC_TYPE = 0
    }

    override val modelType: Int
        get() = DATE_CHAT_TOPIC_TYPE

    override fun areIdSame(other: Any): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DateHeaderModel) {
            return false
        }
        return messageDate == other.messageDate
    }

    override fun toString(): String {
        return "[messageDate = $messageDate]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DateHeaderModel) {
            return false
        }
        return messageDate == other.messageDate
    }

    /**
     * Built only from messageDate, so headers that are equal always share a hash code.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + messageDate.hashCode()
        return result
    }
}
