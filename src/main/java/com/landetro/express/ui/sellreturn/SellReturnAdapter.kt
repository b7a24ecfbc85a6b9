package com.landetro.express.ui.sellreturn

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.landetro.express.R
import com.landetro.express.database.model.receipt.SellReturnPosition

/**
 * Rows of the positions that can be returned. The view model hands out a new copy of a position
 * whenever its amount changes, so rows are compared by id and by the amounts they show.
 */
class SellReturnAdapter(private val sellReturnViewModel: SellReturnViewModel) :
    ListAdapter<SellReturnPosition, SellReturnViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellReturnViewHolder =
        SellReturnViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sell_return_position_item, parent, false),
            sellReturnViewModel
        )

    override fun onBindViewHolder(holder: SellReturnViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DiffCallback : DiffUtil.ItemCallback<SellReturnPosition>() {
        override fun areItemsTheSame(oldItem: SellReturnPosition, newItem: SellReturnPosition): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SellReturnPosition, newItem: SellReturnPosition): Boolean =
            oldItem.amount == newItem.amount &&
                oldItem.originalAmount == newItem.originalAmount &&
                oldItem.marking == newItem.marking
    }
}
