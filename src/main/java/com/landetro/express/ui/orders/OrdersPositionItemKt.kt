/*
 * Turns event records into list rows: one header per start date, followed by a position row for
 * each event on that date.
 */
@file:JvmName("OrdersPositionItemKt")

package com.landetro.express.ui.orders

import com.landetro.express.core.entities.order.EventInformation

fun List<EventInformation>.toOrderItem(): List<OrdersItem> {
    // groupBy keeps keys in first-seen order, so headers follow the input order and are not
    // sorted.
    return this.groupBy { it.startDate }.flatMap { (key, value) ->
        listOf(OrdersHeaderItem(key)) + value.map {
            OrdersPositionItem(
                it.orderId,
                it.startDatePlan,
                it.description,
                it.address,
                it.number,
                it.statusName,
                it.total,
                it.typeDeparture,
                it.statusImportance
            )
        }
    }
}
