/*
 * Loads the payments of one order inside the suspending run by passing the order id to the nested
 * repository's non-suspending lookup.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetOrderPaymentUseCaseAsync(
        private val orderRepository: OrderRepository
) : UseCaseAsync<List<OrderPayment>, UUID>() {
    override suspend fun run(params: UUID): List<OrderPayment> =
            orderRepository.getOrderPaymentByOrderId(params)

    interface OrderRepository {
        fun getOrderPaymentByOrderId(orderId: UUID): List<OrderPayment>
    }
}
