/*
 * Shows every EventStatusGroup value as a button in a RecyclerView and highlights one of them as
 * the chosen filter. The highlighted index starts from the view model's current selectedFilter
 * value. A click stores the new index, posts the matching group back to selectedFilter and redraws
 * every row. Binding styles each button by comparing its position with that index.
 */
package com.landetro.express.ui.orders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R

class FilterAdapter(
        private val ordersViewModel: OrdersViewModel
) : RecyclerView.Adapter<FilterAdapter.EventFilterViewHolder>() {

    var filters: Array<EventStatusGroup> = EventStatusGroup.values()
    /**
     * -1 means no row is highlighted. indexOf also returns -1 when selectedFilter holds null or a
     * value missing from filters, so then no button matches.
     */
    private var selectedPosition = -1

    init {
        // Read only once, at construction, so a change to selectedFilter made from outside the
        // adapter does not move the highlight.
        selectedPosition = filters.indexOf(ordersViewModel.selectedFilter.value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false);
        val viewHolder = EventFilterViewHolder(view)

        view.findViewById<Button>(R.id.filter_button).setOnClickListener {
            val position = viewHolder.adapterPosition
            // adapterPosition is NO_POSITION while the holder is detached or waiting for layout,
            // and returning here keeps -1 from being used as an index into filters.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = position
            // postValue hands the value over to the main thread later, so observers see the new
            // filter only after this handler has returned.
            ordersViewModel.selectedFilter.postValue(filters[selectedPosition])
            // Both the old and the new highlighted rows need restyling, and refreshing everything
            // covers both.
            notifyDataSetChanged()
        }

        return viewHolder
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: EventFilterViewHolder, position: Int) {
        holder.bind(filters[position], position == selectedPosition)
    }

    class EventFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val button = view.findViewById<Button>(R.id.filter_button)
        /**
         * Drawables and colors are resolved once per holder and then reused on every bind.
         */
        private val selectedDrawable: Drawable? = view.context.applicationContext.getDrawable(R.drawable.filter_button_selected)
        private val unselectedDrawable: Drawable? = view.context.applicationContext.getDrawable(R.drawable.filter_button_unselected)
        private val selectedTextColor = ContextCompat.getColor(view.context.applicationContext, android.R.color.white)
        private val unselectedTextColor = ContextCompat.getColor(view.context.applicationContext, R.color.colorAccent)

        @Synchronized
        fun bind(filter: EventStatusGroup, selected: Boolean) {

            val name = when (filter) {
                EventStatusGroup.Scheduled -> R.string.event_filter_are_scheduled
                EventStatusGroup.Fulfilled -> R.string.event_filter_fulfilled
                EventStatusGroup.Cancelled -> R.string.event_filter_cancelled
                else -> R.string.event_filter_all
            }
            button.text = itemView.context.getString(name)

            if (selected) {
                button.background = selectedDrawable
                button.setTextColor(selectedTextColor)
            } else {
                button.background = unselectedDrawable
                button.setTextColor(unselectedTextColor)
            }
        }
    }
}
