/*
 * Base holder for chat rows; bind(model) alone shows no date header, because requireDateHeader
 * defaults to false.
 */
package com.landetro.express.ui.chat.chattopic

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChatTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(model: ChatTopicModel, requireDateHeader: Boolean = false)
    abstract fun clear()
}
