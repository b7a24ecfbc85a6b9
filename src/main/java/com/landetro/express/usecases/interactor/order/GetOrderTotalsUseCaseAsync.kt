/*
 * Computes totals over an event's positions, either for one order or for the positions that have
 * no order, by applying the shared totals extension to the fetched list.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.totals

import java.util.UUID

class GetOrderTotalsUseCaseAsync(
        private val orderRepository: OrderRepository
) : UseCaseAsync<Totals, Pair<UUID, UUID?>>() {
    override suspend fun run(params: Pair<UUID, UUID?>): Totals {
        // The first element is the event id, and the optional second one decides which positions
        // are summed.
        val (eventId, orderId) = params
        // A non-null order id uses the query scoped to both ids. Otherwise every position of the
        // event is fetched and filtered in memory, where orderId is compared as null.
        return orderId?.let {
            orderRepository.getOrderNomenclatureByEventIdAndOrderId(
                    eventId = eventId,
                    orderId = orderId
            ).totals()
        } ?: orderRepository.getOrderNomenclatureByEventId(eventId = eventId)
                // Without an order id only the positions not bound to any order are counted
                .filter { it.orderId == orderId }
                .totals()
    }

    interface OrderRepository {
        fun getOrderNomenclatureByEventId(eventId: UUID): List<PositionDescription>
        fun getOrderNomenclatureByEventIdAndOrderId(eventId: UUID, orderId: UUID): List<PositionDescription>
    }
}
