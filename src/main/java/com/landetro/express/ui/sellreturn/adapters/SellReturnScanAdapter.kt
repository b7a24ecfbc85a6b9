/*
 * Shows a list of ProductMarking items in a RecyclerView, one data-bound row each, where the
 * adapter holds the list and each view holder sets one item on its binding.
 */
package com.landetro.express.ui.sellreturn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.core.entities.document.ProductMarking
import com.landetro.express.databinding.SellReturnScanItemBinding

class SellReturnScanAdapter : ListAdapter<ProductMarking, SellReturnScanAdapter.MarkingScanViewHolder>(MarkingDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkingScanViewHolder {
        return MarkingScanViewHolder.from(parent)
    }
    override fun onBindViewHolder(holder: MarkingScanViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class MarkingScanViewHolder private constructor(private val binding: SellReturnScanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProductMarking) {
            // executePendingBindings applies the new marking right away, so a recycled row shows
            // no stale data for a frame.
            binding.marking = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): MarkingScanViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = SellReturnScanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MarkingScanViewHolder(binding)
            }
        }
    }
}
