/*
 * Recycler adapter that lists commentary templates, one row per template showing its value.
 * Tapping a row passes that template's value to the SetMessageCallback given to the adapter. The
 * callback and the list are handed to each view holder, so the click handler can look up the row's
 * template when the tap happens.
 */
package com.landetro.express.ui.commentary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.abstractions.SetMessageCallback
import com.landetro.express.database.dao.deprecated.CommentaryTemplates

class CommentaryAdapter(private val templatesList: List<CommentaryTemplates>, private val setMessageCallback: SetMessageCallback) :
        RecyclerView.Adapter<CommentaryAdapter.CommentaryViewHolder>() {

    /**
     * The click listener is attached once, when the holder is created, and reads position at click
     * time, so a recycled holder reports whichever row it currently shows.
     */
    class CommentaryViewHolder(itemLayout: View, setMessageCallback: SetMessageCallback, templatesList: List<CommentaryTemplates>) : RecyclerView.ViewHolder(itemLayout) {

        val templateTextView: TextView = itemLayout.findViewById(R.id.commentary_element_textView)

        init {
            itemLayout.setOnClickListener {
                // A null template value is sent as an empty string.
                setMessageCallback.setMessage(templatesList[position].value ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentaryViewHolder {
        val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.commentary_element_layout, parent, false)
        return CommentaryViewHolder(itemLayout, setMessageCallback, templatesList)
    }

    override fun getItemCount(): Int = templatesList.size

    override fun onBindViewHolder(holder: CommentaryViewHolder, position: Int) {
        // A null value leaves the row's text empty.
        holder.templateTextView.text = templatesList[position].value
    }
}
