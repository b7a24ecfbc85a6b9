/*
 * Renders a date header row in the chat list by formatting the header model's date as a day number
 * and full month name.
 */
package com.landetro.express.ui.chat.chattopic

import android.view.View
import android.widget.TextView
import com.landetro.express.R
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber

class ChatTopicHeaderViewHolder(view: View) : ChatTopicViewHolder(view) {
    private companion object {

        @Deprecated("")
        val df: DateTimeFormatter = DateTimeFormat.forPattern("d MMMM")
    }

    private val dateTextView: TextView = view.findViewById(R.id.chat_date_header_text_view)

    override fun bind(model: ChatTopicModel, requireDateHeader: Boolean) {
        // Any other model type logs a warning and blanks the text, so a recycled row does not keep
        // an old date.
        if (model !is DateHeaderModel) {
            Timber.w("Mismatch model type")
            clear()
            return
        }

        // The pattern "d MMMM" gives text such as "5 March", with the month name taken from the
        // formatter's default locale.
        dateTextView.text = model.messageDate.toString(df)
    }

    override fun clear() {
        dateTextView.text = null
    }
}
