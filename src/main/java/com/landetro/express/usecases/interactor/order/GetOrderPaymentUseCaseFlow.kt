/*
 * Works as the stream version of the payment lookup: run returns the repository's Flowable of
 * payment lists for the order id unchanged. The background scheduler is only passed on to the
 * UseCaseFlow base class.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetOrderPaymentUseCaseFlow(
        backgroundScheduler: ExecutionScheduler,
        private val orderRepository: OrderRepository
) : UseCaseFlow<List<OrderPayment>, UUID>(backgroundScheduler) {
    override fun run(params: UUID): Flowable<List<OrderPayment>> =
            orderRepository.getOrderPaymentByOrderIdFlowable(params)

    interface OrderRepository {
        fun getOrderPaymentByOrderIdFlowable(orderId: UUID): Flowable<List<OrderPayment>>
    }
}
