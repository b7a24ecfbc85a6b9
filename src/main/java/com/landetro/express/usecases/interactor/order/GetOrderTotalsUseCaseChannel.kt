/*
 * Streams the totals of an event's positions. params is a pair of event id and optional order id.
 * With no order id, totals cover only the positions attached to no order. With an order id, they
 * cover that order's positions. Totals are recomputed with totals() each time the repository emits
 * a new list.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.totals
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetOrderTotalsUseCaseChannel(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository
) : UseCaseChannel<Totals, Pair<UUID, UUID?>>(backgroundScheduler) {

    /**
     * Of these four lookups, run uses only the two that return a Flowable.
     */
    interface OrderRepository {
        fun getOrderNomenclatureByEventId(eventId: UUID): List<PositionDescription>
        fun getOrderNomenclatureByEventIdFlowable(eventId: UUID): Flowable<List<PositionDescription>>
        fun getOrderNomenclatureByEventIdAndOrderId(eventId: UUID, orderId: UUID): List<PositionDescription>
        fun getOrderNomenclatureByEventIdAndOrderIdFlowable(eventId: UUID, orderId: UUID): Flowable<List<PositionDescription>>
    }

    override fun run(params: Pair<UUID, UUID?>): Flowable<Totals> {
        val eventId = params.first
        val orderId = params.second
        // In the else branch orderId is smart-cast to non-null, so it can be passed to the
        // repository. In the null branch the filter compares each position's orderId with null.
        return if (orderId == null) {
            // Without an order id only the event's own positions (no order) are counted
            orderRepository.getOrderNomenclatureByEventIdFlowable(eventId)
                .map { positionList ->
                    positionList.filter { it.orderId == orderId }.totals()
                }
        } else {
            // Filtering by both ids is left to the repository, so every list it emits is totalled
            // as a whole.
            orderRepository.getOrderNomenclatureByEventIdAndOrderIdFlowable(eventId, orderId)
                .map { it.totals() }
        }
    }

}
