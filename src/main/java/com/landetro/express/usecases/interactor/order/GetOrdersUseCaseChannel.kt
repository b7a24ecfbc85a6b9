/*
 * Turns the signed-in user's orders into a stream of order summaries, each carrying the total of
 * its positions. run first looks up the stored credential and then the user, blocking until both
 * are done. It then returns a Flowable of that user's orders. On every emission it fetches the
 * short position information for the emitted order ids, sums the item totals per id and maps each
 * order to an EventInformation with its sum.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.EventInformation
import com.landetro.express.core.entities.order.EventInformationShort
import com.landetro.express.core.entities.order.GoodsAndServicesShortInformation
import com.landetro.express.core.entities.order.toOrderInformation
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.countFinalItemTotal
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class GetOrdersUseCaseChannel(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository
) : UseCaseChannel<List<EventInformation>, Unit>(backgroundExecutionScheduler) {


    /**
     * Data source supplied to this use case; run calls only getUserOrdersFlowable and
     * getOrdersPositionShortInformation.
     */
    interface OrderRepository {

        fun getOrdersPositionShortInformationFlowable(
            ordersIds: List<UUID>
        ): Flowable<List<GoodsAndServicesShortInformation>>

        fun getOrdersPositionShortInformation(
            ordersIds: List<UUID>
        ): List<GoodsAndServicesShortInformation>

        fun getUserOrdersFlowable(userId: UUID): Flowable<List<EventInformationShort>>
    }


    override fun run(params: Unit): Flowable<List<EventInformation>> {
        // runBlocking holds the calling thread until the credential and user lookups finish, so
        // the Flowable is only built once the user id is known.
        return runBlocking(Dispatchers.Default) {
            val userCredential = userCredentialRepository.getUserCredential()
            // An empty credential throws from run itself, before any Flowable exists, so the
            // caller sees an exception and not an onError signal.
            if (userCredential.isEmpty()) throw IllegalStateException("User Credentials is empty")

            val user = userRepository.getUserByUserName(userCredential.userName)

            orderRepository.getUserOrdersFlowable(user.id)
                .map { orders ->
                    val ordersIds = orders.map { it.id }
                    // This repository call is synchronous and runs on whichever thread emits the
                    // order list, once per emission.
                    val orderPositionsShortInformation =
                        orderRepository.getOrdersPositionShortInformation(ordersIds)
                    orders to orderPositionsShortInformation
                }.map { (orders, orderPositions) ->
                    val orderPositionsSumTotalByOrderId =
                        orderPositions.groupBy { orderPosition ->
                            orderPosition.id
                        }.mapValues { orderPositionsMap ->
                            var totalSum = BigDecimal.ZERO
                            // Adds the item totals of one group in turn; for example, items worth
                            // 10 and 5 give 15.
                            orderPositionsMap.value.forEach {
                                totalSum = totalSum.add(
                                    countFinalItemTotal(it.amount, it.price, it.discount)
                                )
                            }
                            totalSum
                        }.toMap()

                    // An order with no matching position group gets a null total.
                    orders.map { order ->
                        order.toOrderInformation(orderPositionsSumTotalByOrderId[order.id])
                    }
                }
        }
    }
}
