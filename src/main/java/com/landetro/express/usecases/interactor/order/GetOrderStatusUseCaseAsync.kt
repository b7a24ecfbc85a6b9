/*
 * Returns an order's current status by handing its id to the nested repository's non-suspending
 * getOrderStatus from inside the suspending run.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetOrderStatusUseCaseAsync(
        private val orderRepository: OrderRepository
) : UseCaseAsync<StatusEvent, UUID>() {
    override suspend fun run(params: UUID): StatusEvent =
            orderRepository.getOrderStatus(params)

    interface OrderRepository {
        fun getOrderStatus(orderId: UUID): StatusEvent
    }
}
