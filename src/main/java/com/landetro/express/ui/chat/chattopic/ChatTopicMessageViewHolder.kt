/*
 * Binds a MessageModel into a chat row, showing the message text, its time as "HH:mm" and, when
 * asked, a date header. The adapter decides whether the header is needed. bind then formats the
 * header as "dd MMMM", prefixed with the localized today string when the message falls on the
 * current date. A model of any other type logs a warning and resets the row through clear. clear
 * blanks the texts and hides the header, so a recycled row keeps no stale content.
 */
package com.landetro.express.ui.chat.chattopic

import android.view.View
import android.widget.TextView
import com.landetro.express.R
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber

class ChatTopicMessageViewHolder(view: View) : ChatTopicViewHolder(view) {

    /**
     * One pair of immutable Joda formatters is shared by every holder instead of being rebuilt on
     * each bind.
     */
    private companion object {

        val TIME_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("dd MMMM")
    }

    private val userMessageTextView: TextView = view.findViewById(R.id.chat_user_message_text_view)
    private val timeTextView: TextView = view.findViewById(R.id.chat_user_message_time_text_view)
    private val dateHeaderTextView: TextView = view.findViewById(R.id.chat_date_header_text_view)
    /**
     * Read anew on every use, so each bind compares against the current date.
     */
    private val todayDate: LocalDate
        get() = LocalDate.now()

    override fun bind(model: ChatTopicModel, requireDateHeader: Boolean) {
        if (model !is MessageModel) {
            Timber.w("Mismatch model type")
            clear()
            return
        }

        userMessageTextView.text = model.message
        timeTextView.text = model.messageTime.toString(TIME_FORMAT)

        if (requireDateHeader) {
            // For example, a message sent today at 14:05 gets a header of the today string, a
            // comma, then the day and full month name, while one from any other day gets only the
            // day and month.
            val dateHeader = if (model.messageTime.toLocalDate() == todayDate) {
                val today = itemView.context.getString(R.string.today)
                today + ", " + model.messageTime.toString(DATE_FORMAT)
            } else {
                model.messageTime.toString(DATE_FORMAT)
            }
            dateHeaderTextView.text = dateHeader
            showDateHeader(true)
        } else {
            // Clearing the text as well as hiding the header stops a recycled row from holding an
            // older header.
            dateHeaderTextView.text = null
            showDateHeader(false)
        }
    }

    override fun clear() {
        userMessageTextView.text = null
        timeTextView.text = null

        // The check only skips setting a visibility the view already has.
        if (dateHeaderTextView.visibility != View.GONE) {
            dateHeaderTextView.visibility = View.GONE
        }
    }

    private fun showDateHeader(value: Boolean) {
        dateHeaderTextView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
