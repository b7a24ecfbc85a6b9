/*
 * Pages MessageModel items into chat rows and inflates every row as a ChatTopicMessageViewHolder.
 * DiffUtil matches items by id through areIdSame and compares contents with equals, so a changed
 * text or time rebinds the same row. At bind time each item is compared with the item after it to
 * decide whether its date header appears.
 */
package com.landetro.express.ui.chat.chattopic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.landetro.express.R

class ChatTopicPagedListAdapter : PagedListAdapter<MessageModel, ChatTopicViewHolder>(
    DIFF_CALLBACK
) {

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MessageModel> =
            object : DiffUtil.ItemCallback<MessageModel>() {

                override fun areItemsTheSame(
                    oldItem: MessageModel,
                    newItem: MessageModel
                ): Boolean {
                    return oldItem.areIdSame(newItem)
                }

                override fun areContentsTheSame(
                    oldItem: MessageModel,
                    newItem: MessageModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Scratch values from the latest bind, read only inside onBindViewHolder.
     */
    private var nextItem: MessageModel? = null
    private var nextIndex: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatTopicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.chat_message_layout, parent, false)
        return ChatTopicMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatTopicViewHolder, position: Int) {
        val model = getItem(position)
        if (model != null) {
            nextIndex = position + 1
            // Past the last position nextItem is null, so nextDate is null and the last item
            // always gets a header.
            nextItem = if (nextIndex >= itemCount) null else getItem(nextIndex)
            val date = model.messageTime.toLocalDate()
            val nextDate = nextItem?.run { messageTime.toLocalDate() }
            // The date header is shown only where the following item falls on another day
            if (date == nextDate) {
                holder.bind(model)
            } else {
                holder.bind(model, true)
            }

        } else {
            // Paging returns null for a placeholder that is not yet loaded, so the row is blanked.
            holder.clear()
        }
    }
}
