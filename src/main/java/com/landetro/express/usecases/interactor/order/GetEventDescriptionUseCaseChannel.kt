/*
 * Builds one live summary of an event from four repository streams keyed by the same event id: its
 * description, its positions, its payments and its printed receipts. The streams are joined with
 * combineLatest, and Combiner turns each set of latest values into an EventDataInformation. On
 * every emission Combiner first rebuilds its three maps from the new inputs and from a blocking
 * call for order statuses. It then computes the event's own amount and print state, and one short
 * entry per order with its sum, status and state.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.core.entities.order.OrderShortDescription
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.receipt.PrintedReceiptShortInfo
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.totals
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.UUID

class GetEventDescriptionUseCaseChannel(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val receiptRepository: ReceiptRepository
) : UseCaseChannel<EventDataInformation, UUID>(backgroundScheduler) {

    /**
     * Each of the four streams is looked up by the same id. combineLatest emits nothing until
     * every stream has emitted at least once; after that, any emission from one stream is combined
     * with the latest values of the other three. A new Combiner is made on each call of run.
     */
    override fun run(params: UUID): Flowable<EventDataInformation> {
        val eventDescription = orderRepository.getOrderDescriptionFlowable(params)
        val positionDescriptionList = orderRepository.getOrderNomenclatureByEventIdFlowable(params)
        val orderPayments = receiptRepository.getOrderPaymentsByEventId(params)
        val receiptShortInfo = receiptRepository.getAllReceiptsByEventIdFlowable(params)

        return Flowable.combineLatest(
            eventDescription,
            positionDescriptionList,
            orderPayments,
            receiptShortInfo,
            Combiner(params, orderRepository)
        )
    }

    /**
     * Holds state between emissions. Order statuses, positions and payments are rebuilt on each
     * emission.
     */
    private class Combiner(private val eventId: UUID,
                           private val orderRepository: OrderRepository
    ) : Function4<EventDescription, List<PositionDescription>, List<OrderPayment>, List<PrintedReceiptShortInfo>, EventDataInformation> {
        /**
         * Maps order id to status. It is refilled on every apply from
         * orderRepository.eventOrderStatuses, not from the combined streams.
         */
        private val eventOrderStatuses: HashMap<UUID, OrderStatusEnum> = HashMap()
        /**
         * The TreeMap keeps keys in UUID compareTo order, so the order summaries come out in that
         * order. Positions with no order sit under UUID(0, 0).
         */
        private val positionsMap: TreeMap<UUID, List<PositionDescription>> = TreeMap()
        /**
         * Maps each payment ref to the payments summed and set to scale 2.
         */
        private val orderPaymentMap: HashMap<UUID, BigDecimal> = HashMap()

        private companion object {
            // Kotlin == on BigDecimal calls equals, which also compares scale. So 0.00 equals this
            // value but 0 does not, which is why sums are set to scale 2 before they are compared
            // with it.
            val zeroBigDecimal: BigDecimal = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
        }

        override fun apply(eventDescription: EventDescription,
                           positionDescription: List<PositionDescription>,
                           orderPayments: List<OrderPayment>,
                           receiptShortInfo: List<PrintedReceiptShortInfo>
        ): EventDataInformation {
            // This must run first: everything below reads the maps, which hold only this
            // emission's data.
            initMaps(positionDescription, orderPayments)

            // Positions without an order are grouped under the zero UUID and belong to the event itself
            val eventAmount = positionsMap[UUID(0L, 0L)]?.totals()?.amount
                ?: BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
            // If the event has no positions of its own, or they total 0.00, its state is
            // CAN_PRINT. Otherwise the state depends on the latest receipt printed without an
            // order.
            val eventOrderState: OrderState =
                if (eventAmount == zeroBigDecimal) OrderState.CAN_PRINT else getEventOrderState(receiptShortInfo)

            // Copies every order's positions except the event's own group, keeping the sorted key
            // order.
            val orders: MutableMap<UUID, List<PositionDescription>> = LinkedHashMap()
            positionsMap.forEach { (k: UUID, v: List<PositionDescription>) ->
                if (k != UUID(0L, 0L)) orders[k] = v
            }
            val ordersShortDescription = arrayListOf<OrderShortDescription>()
            orders.forEach { (k, v) ->
                val paymentSum = orderPaymentMap[k] ?: zeroBigDecimal
                val orderSum: BigDecimal = v.totals().amount.setScale(2, RoundingMode.HALF_EVEN)
                // An order that has positions but no status from the repository throws, and the
                // combined stream fails with that error.
                val orderStatus = eventOrderStatuses[k] ?: throw java.lang.IllegalArgumentException("Not state for order: $k")
                // An order that totals 0.00 and has 0.00 paid can always be printed.
                val orderState = if (paymentSum == zeroBigDecimal && orderSum == zeroBigDecimal) {
                    OrderState.CAN_PRINT
                } else {
                    // The branches are checked in order, for example with a 100.00 order. If
                    // status is DELIVERY and 100.00 is paid, the result is CAN_RETURN. If 40.00 is
                    // paid, it is CAN_PRINT whatever the status. If status is PAID and 100.00 or
                    // more is paid, it is CAN_PRINT. Any other status with 100.00 or more paid
                    // gives CAN_NOT_PRINT.
                    when {
                        orderStatus == OrderStatusEnum.DELIVERY && paymentSum == orderSum -> OrderState.CAN_RETURN
                        paymentSum < orderSum -> OrderState.CAN_PRINT
                        orderStatus == OrderStatusEnum.PAID -> OrderState.CAN_PRINT
                        else -> OrderState.CAN_NOT_PRINT
                    }
                }
                ordersShortDescription.add(
                    OrderShortDescription(
                        orderId = k,
                        statusDocument = orderStatus,
                        amount = orderSum,
                        state = orderState
                    )
                )
            }
            return EventDataInformation(
                eventDescription = eventDescription,
                amount = eventAmount,
                state = eventOrderState,
                orders = ordersShortDescription
            )
        }

        private fun initMaps(positions: List<PositionDescription>, payments: List<OrderPayment>) {
            eventOrderStatuses.clear()
            // This is a synchronous repository call made on every emission. If ids repeat, toMap
            // keeps the last status.
            eventOrderStatuses.putAll(orderRepository.eventOrderStatuses(eventId).map { it.id to it.status }.toMap())
            positionsMap.clear()
            positionsMap.putAll(positions.groupBy { it.orderId ?: UUID(0L, 0L) }.toSortedMap())
            orderPaymentMap.clear()
            // Example: payments of 10.005 and 0 for one ref sum to 10.005. HALF_EVEN at scale 2
            // turns that into 10.00.
            orderPaymentMap.putAll(payments.groupBy { it.ref }
                .map {
                    it.key to it.value.fold(BigDecimal.ZERO) { acc, p -> acc.add(p.sum) }.setScale(2, RoundingMode.HALF_EVEN)
                }.toMap())
        }

        /**
         * Only receipts printed without an order count, and the one with the greatest printDate is
         * used; on a tie, maxByOrNull keeps the first. A sale gives CAN_RETURN. A return, any
         * other type, or no such receipt gives CAN_PRINT.
         */
        private fun getEventOrderState(receipts: List<PrintedReceiptShortInfo>): OrderState {
            val receipt = receipts
                .filter { it.orderId == null }
                .maxByOrNull { it.printDate }
            return when {
                receipt == null -> OrderState.CAN_PRINT
                receipt.receiptType == ReceiptType.RECEIPT_SELL -> OrderState.CAN_RETURN
                receipt.receiptType == ReceiptType.RECEIPT_SELL_RETURN -> OrderState.CAN_PRINT
                else -> OrderState.CAN_PRINT
            }
        }
    }

}
