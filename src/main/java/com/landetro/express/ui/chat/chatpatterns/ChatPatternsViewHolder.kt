/*
 * Binds one message template to a list row. A tap on the row's layout sends the template text to
 * ChatViewModel as the chosen pattern.
 */
package com.landetro.express.ui.chat.chatpatterns

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.MessageTemplate
import com.landetro.express.ui.chat.ChatViewModel

class ChatPatternsViewHolder(private val chatViewModel: ChatViewModel, view: View) : View.OnClickListener, RecyclerView.ViewHolder(view) {
    /**
     * This must be set by onBind before a click is handled, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var template: MessageTemplate
    private val templateTextView: TextView


    init {
        view.findViewById<LinearLayout>(R.id.commentary_element_layout).setOnClickListener(this)
        templateTextView = view.findViewById(R.id.commentary_element_textView)
    }

    fun onBind(template: MessageTemplate) {
        this.template = template
        templateTextView.text = template.value
    }

    override fun onClick(v: View?) {
        // A null template value is sent as an empty string.
        chatViewModel.setPattern(template.value ?: "")
    }
}
