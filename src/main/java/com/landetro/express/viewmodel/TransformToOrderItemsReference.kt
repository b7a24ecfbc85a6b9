/*
 * Lets an OrdersViewModel's transformToOrderItems be passed around as a suspending callable, each
 * call forwarding the event list unchanged.
 */
package com.landetro.express.viewmodel

import com.landetro.express.business.models.OrdersItem
import com.landetro.express.core.entities.order.EventInformation

private class TransformToOrderItemsReference(private val model: OrdersViewModel) {

    suspend operator fun invoke(eventInformation: List<EventInformation>): List<OrdersItem> {
        return model.transformToOrderItems(eventInformation)
    }
}
