/*
 * Shows orders in a RecyclerView where date headers and order rows share one list. Counting,
 * typing and binding all read the events property. getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that id directly, and one holder class binds either kind by its
 * runtime type. Tapping an order row opens EventActivity for that row's order id.
 */
package com.landetro.express.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.ui.event.EventActivity
import org.joda.time.DateTime

class OrdersAdapter :
    ListAdapter<OrdersItem, OrdersAdapter.AutoCompleteViewHolder>(DiffCallback) {

    /**
     * Holds OrdersHeaderItem and OrdersPositionItem objects. Any other element makes
     * getItemViewType throw for its position.
     */
    var events: List<Any> = emptyList()

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteViewHolder {
        return AutoCompleteViewHolder.create(LayoutInflater.from(parent.context), parent, viewType)
    }

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        holder.bindTo(events[position])
    }

    /**
     * The view type doubles as the layout to inflate: orders_date for headers and orders_item for
     * order rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (events[position]) {
            is OrdersHeaderItem -> R.layout.orders_date
            is OrdersPositionItem -> R.layout.orders_item
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    class AutoCompleteViewHolder(
        private val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch smart-casts data, so the calls resolve to the typed private overloads below.
         * Data of any other type binds nothing. executePendingBindings applies the variables at
         * once, so the row is correct before it is drawn.
         */
        fun bindTo(data: Any) {

            when (data) {
                is OrdersHeaderItem -> bindTo(data)
                is OrdersPositionItem -> bindTo(data)
            }

            binding.executePendingBindings()
        }

        private fun bindTo(item: OrdersPositionItem) {
            binding.setVariable(1, item)
            binding.root.setOnClickListener {
                val context = itemView.context
                EventActivity.start(context, item.orderId)
            }
        }

        /**
         * A date within one day of today shows a relative label. Any other date is formatted as
         * day and month name, so 5 March in any year shows "5 March", with the month name taken
         * from the default locale.
         */
        private fun bindTo(item: OrdersHeaderItem) {
            // Dates are compared as calendar days in the default time zone, so the time of day in
            // item.date does not matter.
            val today = DateTime.now().toLocalDate()
            val yesterday = today.minusDays(1)
            val tomorrow = today.plusDays(1)
            val dateText = when (item.date.toLocalDate()) {
                yesterday -> itemView.resources.getString(R.string.yesterday)
                today -> itemView.resources.getString(R.string.today)
                tomorrow -> itemView.resources.getString(R.string.tomorrow)
                else -> item.date.toLocalDate().toString("d MMMM")
            }
            binding.setVariable(2, dateText)
        }

        companion object {
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AutoCompleteViewHolder {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
                return AutoCompleteViewHolder(binding)
            }
        }
    }


    /**
     * Headers match when they fall on the same calendar day, and order rows match when they share
     * an orderId. A header never matches an order row. Row contents are compared with ==, which
     * uses the item's equals.
     */
    private object DiffCallback : DiffUtil.ItemCallback<OrdersItem>() {
        override fun areItemsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
            return when {
                oldItem is OrdersHeaderItem && newItem is OrdersHeaderItem ->
                    oldItem.date.toLocalDate() == newItem.date.toLocalDate()
                oldItem is OrdersPositionItem && newItem is OrdersPositionItem ->
                    oldItem.orderId == newItem.orderId
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
            return when {
                oldItem is OrdersHeaderItem && newItem is OrdersHeaderItem ->
                    oldItem.date.toLocalDate() == newItem.date.toLocalDate()
                oldItem is OrdersPositionItem && newItem is OrdersPositionItem ->
                    oldItem == newItem
                else -> false
            }
        }
    }
}
