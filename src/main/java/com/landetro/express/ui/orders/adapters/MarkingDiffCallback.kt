package com.landetro.express.ui.orders.adapters

import androidx.recyclerview.widget.DiffUtil

import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking

/**
 * A row is the same marking when the ids match; its content changed when any field of the data
 * class differs (for example the scanned code or the scanned flag).
 */
class MarkingDiffCallback : DiffUtil.ItemCallback<EventServicesMaterialsMarking>() {
    override fun areItemsTheSame(oldItem: EventServicesMaterialsMarking, newItem: EventServicesMaterialsMarking): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EventServicesMaterialsMarking, newItem: EventServicesMaterialsMarking): Boolean =
        oldItem == newItem
}
