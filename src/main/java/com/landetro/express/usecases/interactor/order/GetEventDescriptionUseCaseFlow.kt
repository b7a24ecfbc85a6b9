/*
 * Builds a live summary of one event from four repository streams: the event description, its
 * positions, its payments and its printed receipts. Flowable.combineLatest hands the latest value
 * of each stream to Combiner, which rebuilds its three maps on every emission and derives the
 * event total, the event print/return state and a short description for each order. Positions with
 * no order id are grouped under UUID(0, 0) and count as event-level positions. Order statuses are
 * not streamed; they are fetched from the repository again inside each combination.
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
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.totals
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.TreeMap
import java.util.UUID

class GetEventDescriptionUseCaseFlow(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val receiptRepository: ReceiptRepository,
) : UseCaseFlow<EventDataInformation, UUID>(backgroundScheduler) {

    /**
     * combineLatest emits nothing until all four sources have emitted at least once; after that,
     * an update from any one source triggers a new combination.
     */
    override fun run(params: UUID): Flowable<EventDataInformation> =
        Flowable
            .combineLatest(
                orderRepository.getOrderDescriptionFlowable(params),
                orderRepository.getOrderNomenclatureByEventIdFlowable(params),
                receiptRepository.getOrderPaymentsByEventId(params),
                receiptRepository.getAllReceiptsByEventIdFlowable(params),
                Combiner(params, orderRepository)
            )

    /**
     * One Combiner instance serves the whole stream, so its maps are shared across emissions and
     * are cleared before each apply reuses them.
     */
    private class Combiner(
        private val eventId: UUID,
        private val orderRepository: OrderRepository,
    ): Function4<EventDescription, List<PositionDescription>, List<OrderPayment>, List<PrintedReceiptShortInfo>, EventDataInformation> {
        private companion object {
            @Deprecated("")
            val zeroBigDecimal = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
        }

        //key = order id
        private val eventOrderStatuses: HashMap<UUID, OrderStatusEnum> = HashMap()
        // A TreeMap keeps order ids sorted, so the orders list comes out in UUID order rather than
        // in the order the positions arrived.
        private val positionsMap: TreeMap<UUID, List<PositionDescription>> = TreeMap()
        // Key is the payment's ref, value is the sum of its payments at scale 2.
        private val orderPaymentMap: HashMap<UUID, BigDecimal> = HashMap()

        override fun apply(
            event: EventDescription,
            positions: List<PositionDescription>,
            payments: List<OrderPayment>,
            receipts: List<PrintedReceiptShortInfo>,
        ): EventDataInformation {
            // Must run first, because every lookup below reads the maps it fills.
            initMaps(positions, payments)

            // Total of the event-level positions, or 0.00 when there are none.
            val eventNomenclatureTotal = positionsMap[UUID(0L, 0L)]?.totals()?.amount ?: BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)

            val eventState =
                if (eventNomenclatureTotal == zeroBigDecimal)
                    OrderState.CAN_PRINT
                else
                    receipts.getEventOrderState()

            // Map.filter returns a LinkedHashMap, so the sorted order from positionsMap is kept.
            val ordersMap = positionsMap.filter { it.key != UUID(0L, 0L) }

            val orders: MutableList<OrderShortDescription> = ArrayList()
            ordersMap.forEach { (orderId, orderPositions) ->
                val orderReceipt = receipts.filter { it.orderId == orderId }.maxByOrNull { it.printDate }
                val orderPaid = orderPaymentMap[orderId] ?: zeroBigDecimal
                // The total is rescaled to 2 so that the equality checks below against orderPaid
                // and zeroBigDecimal compare like scales, since == on BigDecimal calls equals,
                // which also compares scale.
                val orderTotal = orderPositions.totals().amount.setScale(2, RoundingMode.HALF_EVEN)
                // A missing status throws here, which makes the whole flow emit an error.
                val orderStatus = eventOrderStatuses[orderId] ?: throw IllegalArgumentException("Not state for order: $orderId")

                // The first matching branch wins. Example: status DELIVERY, paid 0.00, total 50.00
                // and no receipt skips every return branch and lands on paid < total, giving
                // CAN_PRINT. With paid 50.00 and a last receipt of RECEIPT_SELL, the second branch
                // gives CAN_RETURN.
                val state =
                    if (orderPaid == zeroBigDecimal && orderTotal == zeroBigDecimal) {
                        OrderState.CAN_PRINT
                    } else if((orderStatus == OrderStatusEnum.DELIVERY) && (orderPaid == orderTotal) && (orderReceipt?.receiptType != ReceiptType.RECEIPT_SELL_RETURN)) {
                        //непонятно - это уже уже произведен возврат или нет
                        OrderState.CAN_RETURN
                    } else if( (orderStatus == OrderStatusEnum.CREDIT_PAYMENT) && (orderPaid == orderTotal)){
                        //непонятно - это уже уже произведен возврат или нет
                        OrderState.CAN_RETURN
                    } else if((orderStatus==OrderStatusEnum.DELIVERY) && (orderPaid < orderTotal) &&
                        (orderReceipt?.receiptType == ReceiptType.RECEIPT_SELL_RETURN) &&
                        orderPaid > zeroBigDecimal
                    ){
                        OrderState.CAN_RETURN
                    }else if((orderStatus==OrderStatusEnum.DELIVERY) && orderReceipt?.receiptType == ReceiptType.RECEIPT_SELL && orderPaid > zeroBigDecimal){
                        OrderState.CAN_RETURN
                    } else if(orderPaid < orderTotal){
                        OrderState.CAN_PRINT
                    } else if (orderStatus == OrderStatusEnum.PAID) {
                        OrderState.CAN_PRINT
                    } else {
                        OrderState.CAN_NOT_PRINT
                    }

                // isSocial comes from the first position of the order. groupBy never produces an
                // empty group, so it is only null when that position's own flag is null.
                orders.add(
                    OrderShortDescription(
                        orderId = orderId,
                        orderStatus = orderStatus,
                        orderSum = orderTotal,
                        orderState = state,
                        isSocial = orderPositions.firstOrNull()?.isSocialOrder
                    )
                )
            }

            return EventDataInformation(
                eventDescription = event,
                eventSum = eventNomenclatureTotal,
                orderState = eventState,
                orders = orders,
            )
        }

        // Calls the repository synchronously on whatever thread combineLatest emits on.
        private fun initMaps(positions: List<PositionDescription>, payments: List<OrderPayment>) {
            // Statuses are reloaded on every emission.
            eventOrderStatuses.clear()
                eventOrderStatuses.putAll(
                    orderRepository
                        .eventOrderStatuses(eventId)
                        .map {
                            // If an id appears twice, toMap keeps the status of the last entry.
                            it.id to it.status
                        }.toMap()
                )

            positionsMap.clear()
            // Event-level positions, those with a null orderId, share the UUID(0, 0) key that
            // apply reads and then filters out.
            positionsMap.putAll(positions.groupBy { it.orderId ?: UUID(0L, 0L) }.toSortedMap())

            orderPaymentMap.clear()
            orderPaymentMap.putAll(
                payments
                    .groupBy { it.ref }
                    .mapValues {
                        // Example: payments of 10.5 and 4 with the same ref add up to 14.5, which
                        // is stored as 14.50.
                        it.value.fold(BigDecimal.ZERO) { acc: BigDecimal, orderPayment: OrderPayment ->
                            acc.add(orderPayment.sum)
                        }.setScale(2, RoundingMode.HALF_EVEN)
                    }
            )
        }

        // Only receipts with no order id count, meaning event-level receipts. The latest one
        // decides the state: RECEIPT_SELL gives CAN_RETURN, and any other type, or no receipt at
        // all, gives CAN_PRINT.
        private fun List<PrintedReceiptShortInfo>.getEventOrderState() : OrderState {
            val lastReceiptType = filter { it.orderId == null }.maxByOrNull { it.printDate }?.receiptType
            return when(lastReceiptType) {
                ReceiptType.RECEIPT_SELL -> {
                    OrderState.CAN_RETURN
                }
                ReceiptType.RECEIPT_SELL_RETURN -> {
                    OrderState.CAN_PRINT
                }
                else -> OrderState.CAN_PRINT
            }
        }

    }
}
