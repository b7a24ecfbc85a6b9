/*
 * Streams totals for an event id and an optional order id by mapping each list the repository
 * emits to Totals, so subscribers get one result per emitted list. With an order id the repository
 * query is already scoped to that order. Without one, each emitted list is filtered in memory
 * before it is summed.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.totals

import io.reactivex.Flowable

import java.util.UUID

class GetOrderTotalsUseCaseFlow(
        backgroundScheduler: ExecutionScheduler,
        private val orderRepository: OrderRepository
) : UseCaseFlow<Totals, Pair<UUID, UUID?>>(backgroundScheduler) {
    override fun run(params: Pair<UUID, UUID?>): Flowable<Totals> {
        // Destructuring the pair inside let gives eventId first and the nullable orderId second.
        return params.let { (eventId, orderId) ->
            orderId?.let {
                // Each emitted list is reduced with the same totals extension that the async
                // variant applies to its single list.
                orderRepository.getOrderNomenclatureByEventIdAndOrderIdFlowable(
                        eventId = eventId,
                        orderId = orderId
                ).map(List<PositionDescription>::totals)
            } ?: orderRepository.getOrderNomenclatureByEventIdFlowable(eventId = eventId)
                    // Without an order id only the positions not bound to any order are counted
                    .map { orders -> orders.filter { it.orderId == orderId }.totals() }
        }
    }

    interface OrderRepository {
        fun getOrderNomenclatureByEventId(eventId: UUID): List<PositionDescription>
        fun getOrderNomenclatureByEventIdAndOrderId(eventId: UUID, orderId: UUID): List<PositionDescription>
        fun getOrderNomenclatureByEventIdFlowable(eventId: UUID): Flowable<List<PositionDescription>>
        fun getOrderNomenclatureByEventIdAndOrderIdFlowable(eventId: UUID, orderId: UUID): Flowable<List<PositionDescription>>
    }
}
