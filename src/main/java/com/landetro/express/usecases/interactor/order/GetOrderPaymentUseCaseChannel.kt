/*
 * Returns the payment list stream for the given id by handing it directly to the nested
 * OrderRepository. Each emitted list is passed on unchanged.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetOrderPaymentUseCaseChannel(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository
) : UseCaseChannel<List<OrderPayment>, UUID>(backgroundScheduler) {

    override fun run(params: UUID): Flowable<List<OrderPayment>> {
        return orderRepository.getOrderPaymentByOrderIdFlowable(params)
    }

    /**
     * The gateway has a blocking lookup and a stream lookup. run uses only the stream one.
     */
    interface OrderRepository {
        fun getOrderPaymentByOrderId(orderId: UUID): List<OrderPayment>
        fun getOrderPaymentByOrderIdFlowable(orderId: UUID): Flowable<List<OrderPayment>>
    }
}
