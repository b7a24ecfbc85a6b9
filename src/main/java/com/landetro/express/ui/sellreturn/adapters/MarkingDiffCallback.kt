package com.landetro.express.ui.sellreturn.adapters

import androidx.recyclerview.widget.DiffUtil

import com.landetro.express.core.entities.document.ProductMarking

/**
 * A row is the same marking when the ids match; its content changed when any field of the data
 * class differs (for example the scanned code or the scanned flag).
 */
class MarkingDiffCallback : DiffUtil.ItemCallback<ProductMarking>() {
    override fun areItemsTheSame(oldItem: ProductMarking, newItem: ProductMarking): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ProductMarking, newItem: ProductMarking): Boolean =
        oldItem == newItem
}
