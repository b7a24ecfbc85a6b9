/*
 * Returns the description stream for the given id straight from the nested OrderRepository, with
 * no change to what it emits.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetOrderDescriptionUseCaseChannel(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository
) : UseCaseChannel<EventDescription, UUID>(backgroundScheduler) {

    override fun run(params: UUID): Flowable<EventDescription> {
        return orderRepository.getOrderDescriptionFlowable(params)
    }

    /**
     * The caller supplies this one-method gateway, and run only forwards its id to it.
     */
    interface OrderRepository {
        fun getOrderDescriptionFlowable(orderId: UUID): Flowable<EventDescription>
    }
}
