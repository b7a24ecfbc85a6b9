/*
 * Keeps only the entries matching the view model's orderId whose sku is listed in
 * receiptRimsWithMarkingUUIDs. The original order is preserved, and contains scans that list once
 * per entry.
 */
package com.landetro.express.ui.sellreturn

import com.landetro.express.core.entities.document.EventServicesMaterials

import java.util.UUID

private fun SellReturnViewModel.getUpdatedEventServicesMaterials(
    eventServicesMaterials: List<EventServicesMaterials>,
    receiptRimsWithMarkingUUIDs: List<UUID>
): List<EventServicesMaterials> {

    return eventServicesMaterials
        .filter { it.orderId == orderId }
        .filter { receiptRimsWithMarkingUUIDs.contains(it.sku) }
}
