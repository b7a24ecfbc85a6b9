/*
 * Shows marking records in a RecyclerView through data binding. The ListAdapter diffs submitted
 * lists with MarkingDiffCallback, so only rows that changed are rebound. The holder's from factory
 * inflates each row and bind hands the record to the layout binding.
 */
package com.landetro.express.ui.orders.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.databinding.MarkingScanItemBinding

class MarkingScanAdapter :
    ListAdapter<EventServicesMaterialsMarking, MarkingScanAdapter.MarkingScanViewHolder>(
        MarkingDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MarkingScanViewHolder.from(parent)

    override fun onBindViewHolder(holder: MarkingScanViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class MarkingScanViewHolder private constructor(private val binding: MarkingScanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EventServicesMaterialsMarking) {
            binding.marking = item
            // Runs the binding now so a recycled row shows its new record at once, not on a later
            // frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): MarkingScanViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false leaves attaching the row view to the RecyclerView.
                val binding = MarkingScanItemBinding.inflate(layoutInflater, parent, false)

                return MarkingScanViewHolder(binding)
            }
        }
    }
}
