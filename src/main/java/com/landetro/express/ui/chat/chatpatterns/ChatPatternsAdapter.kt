/*
 * Shows a fixed list of message templates in a RecyclerView. It inflates one row layout per holder
 * and gives each holder the shared ChatViewModel, so a tapped row can send its template back to
 * the view model.
 */
package com.landetro.express.ui.chat.chatpatterns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.MessageTemplate
import com.landetro.express.ui.chat.ChatViewModel

class ChatPatternsAdapter(private val messageTemplates: List<MessageTemplate>,
                          private val chatViewModel: ChatViewModel) : RecyclerView.Adapter<ChatPatternsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ChatPatternsViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.commentary_element_layout, parent, false)

        // Every holder gets the same view model instance, and the template is supplied later, on
        // each bind.
        return ChatPatternsViewHolder(chatViewModel, view)
    }

    override fun getItemCount(): Int = messageTemplates.size

    /**
     * The holder keeps the template it was bound with, so a recycled row reports the template at
     * its new position.
     */
    override fun onBindViewHolder(holder: ChatPatternsViewHolder, position: Int) = holder.onBind(messageTemplates[position])
}
