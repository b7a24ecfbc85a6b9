/*
 * Streams the event description for an order id by returning the repository's Flowable unchanged,
 * and only forwards the background scheduler to the UseCaseFlow base class.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetOrderDescriptionUseCaseFlow(
        backgroundScheduler: ExecutionScheduler,
        private val orderRepository: OrderRepository
) : UseCaseFlow<EventDescription, UUID>(backgroundScheduler) {
    /**
     * Nothing is mapped or filtered here, so every emission and error comes straight from the
     * repository.
     */
    override fun run(params: UUID): Flowable<EventDescription> =
            orderRepository.getOrderDescriptionFlowable(params)

    interface OrderRepository {
        fun getOrderDescriptionFlowable(orderId: UUID): Flowable<EventDescription>
    }
}
