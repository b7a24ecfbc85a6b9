/*
 * Builds a stream of the signed-in user's orders, each carrying a money total summed from its
 * positions. run resolves the stored credential and the user before returning. It then chains two
 * maps onto the repository's order Flowable: the first fetches position info for the emitted
 * orders, and the second folds that info into totals and converts each order.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.EventInformation
import com.landetro.express.core.entities.order.EventInformationShort
import com.landetro.express.core.entities.order.GoodsAndServicesShortInformation
import com.landetro.express.core.entities.order.toOrderInformation
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.countFinalItemTotal
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import io.reactivex.Flowable

import java.math.BigDecimal
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class GetOrdersUseCaseFlow(
        backgroundExecutionScheduler: ExecutionScheduler,
        private val orderRepository: OrderRepository,
        private val userRepository: UserRepository,
        private val userCredentialRepository: UserCredentialRepository
) : UseCaseFlow<List<EventInformation>, Unit>(backgroundExecutionScheduler) {
    /**
     * runBlocking makes the credential and user lookups run when run is called, before anyone
     * subscribes. Their failures are thrown from run and do not reach the Flowable.
     */
    override fun run(params: Unit): Flowable<List<EventInformation>> = runBlocking(Dispatchers.Default) {
        val userCredential = userCredentialRepository.getUserCredential()
        // An empty credential stops here with IllegalStateException, so no user or order query is
        // made.
        if (userCredential.isEmpty) throw IllegalStateException("User Credentials is empty")
        val user = userRepository.getUserByUserName(userCredential.userName)
        // The position lookup is a blocking call inside map, repeated for every order list the
        // Flowable emits.
        orderRepository.getUserOrdersFlowable(user.id)
                .map { orders -> orders to orderRepository.getOrdersPositionShortInformation(orders.map { it.id }) }
                .map { (orders, positions) ->
                    // Sum of the final item totals per order id
                    val totalList = positions.groupBy { it.id }.mapValues {
                        // For example, two positions with id A whose final item totals are 10 and
                        // 5 give A → 15.
                        it.value.fold(BigDecimal.ZERO) { acc, item ->
                            acc + countFinalItemTotal(item.amount, item.price, item.discount)
                        }
                    }.toMap()
                    // An order with no matching positions gets null from the map lookup, and that
                    // null is what toOrderInformation receives.
                    return@map orders.map { order -> order.toOrderInformation(totalList[order.id]) }
                }
    }

    interface OrderRepository {
        fun getUserOrdersFlowable(userId: UUID): Flowable<List<EventInformationShort>>
        fun getOrdersPositionShortInformation(ordersIds: List<UUID>): List<GoodsAndServicesShortInformation>
        fun getOrdersPositionShortInformationFlowable(ordersIds: List<UUID>): Flowable<List<GoodsAndServicesShortInformation>>
    }
}
