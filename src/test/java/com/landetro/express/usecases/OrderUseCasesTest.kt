/*
 * Robolectric tests of the order use cases, each against a freshly seeded CourierData. Each test
 * builds a use case from UseCaseModule with that data's repositories, runs it under runBlocking,
 * and checks its answer or the rows it wrote. Flows are read with first(), Deferreds are awaited
 * and launched Jobs are joined, so every check runs after the use case has finished. Rows are read
 * back with the private value() extension, and extra rows for routes, payments and receipts are
 * written with CourierData.sql().
 */
package com.landetro.express.usecases

import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.enums.RouteStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.di.modules.UseCaseModule
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderUseCasesTest {

    private val useCases = UseCaseModule()

    /**
     * Runs a query with each argument as its string, so UUIDs go in as their text, which is how
     * sql() stored them. It returns the first column of the first row, or null when there is no
     * row, and use closes the cursor.
     */
    private fun CourierData.value(query: String, vararg args: Any): String? =
        database.openHelper.readableDatabase.query(query, args.map { it.toString() }.toTypedArray()).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    @Test
    fun theLoggedInCourierSeesHisOrdersWithTheirTotals() {
        val data = CourierData()
        val orders = useCases.getOrdersUseCase(data.scheduler, data.orderRepository, data.userRepository, data.credentialRepository)

        // first() collects the orders flow until its first list and then cancels it.
        val list = runBlocking { orders(Unit).first() }

        // Each listed item carries the event id in orderId, so eventId, not the seeded orderId, is
        // expected.
        assertEquals(listOf(data.eventId), list.map { it.orderId })
        // The total is 2 × 150.00 − 10.00 + 1 × 500.00 = 790.00. BigDecimal equality also compares
        // scale, so the total must come out with exactly two decimals.
        assertEquals(BigDecimal("790.00"), list.single().total)
    }

    @Test
    fun orderTotalsSplitGoodsAndServices() {
        val data = CourierData()

        // The input pairs the event id with the order id, and await() waits for the Deferred.
        val totals = runBlocking { useCases.getOrderTotalsUseCaseAsync(data.orderRepository)(data.eventId to data.orderId).await() }

        // 290.00 = 2 × 150.00 − 10.00, so the discount is taken once per line, not per unit, which
        // would give 280.00.
        assertEquals(BigDecimal("290.00"), totals.goodsTotal)
        assertEquals(BigDecimal("500.00"), totals.servicesTotal)
        assertEquals(BigDecimal("790.00"), totals.amount)
    }

    @Test
    fun acceptingAnEventStoresItsStatusAndAHistoryRow() {
        val data = CourierData()
        val setStatus = useCases.setOrderAsDoneStatus(
            data.credentialRepository, data.userRepository, data.orderRepository, data.enumRepository,
            data.nomenclatureRepository, data.routeRepository, data.settingsRepository
        )

        // join() waits for the launched job, so the rows checked below are already written.
        runBlocking { setStatus(SetEventStatusUseCaseLaunch.InputModel(data.eventId, SetEventStatusUseCaseLaunch.Status.ACCEPTED)).join() }

        // Statuses are stored as the dictionary row's id text, so the expected value is the
        // ACCEPTED id seeded by CourierData.
        val accepted = data.eventStatuses.getValue(EventStatus.ACCEPTED).toString()
        assertEquals(accepted, data.value("SELECT status FROM document_event WHERE id = ?", data.eventId))
        // The history row is looked up by event and new status, and it must record the courier as
        // its user.
        assertEquals(
            data.userId.toString(),
            data.value("SELECT userMa FROM document_eventHistory WHERE event = ? AND status = ?", data.eventId, accepted)
        )
    }

    @Test
    fun closingTheRouteEndsItAndMovesTheCashOn() {
        val data = CourierData()
        val routeId = UUID.randomUUID()
        // This sets up an open route of the courier (no endDateTime) with 125.50 in transit, which
        // is the input the close works on.
        data.sql("INSERT INTO document_route (id, userId, startDateTime) VALUES (?, ?, '2026-12-17T08:00:00.000Z')", routeId, data.userId)
        data.sql(
            "INSERT INTO document_cash_balance_status_history (id, routeId, status, cashAmount, dateTime) VALUES (?, ?, ?, '125.50', '2026-12-17T12:00:00.000Z')",
            UUID.randomUUID(), routeId, data.cashBalanceStatuses.getValue(CashBalanceStatusEnum.MONEY_IN_TRANSIT)
        )
        val closeRoute = useCases.getCloseRouteUseCaseLaunch(data.routeRepository, data.enumRepository, data.credentialRepository, data.userRepository)

        // The argument is the cash status the money moves to.
        runBlocking { closeRoute(CashBalanceStatusEnum.MONEY_IN_CASHBOX).join() }

        assertNotNull(data.value("SELECT endDateTime FROM document_route WHERE id = ?", routeId))
        assertEquals(
            data.routeStatuses.getValue(RouteStatusEnum.CLOSED).toString(),
            data.value("SELECT status FROM document_route_status_history WHERE routeId = ?", routeId)
        )
        // The new MONEY_IN_CASHBOX row carries the in-transit amount forward. getString returns
        // the stored text, hence the expected string 125.50.
        assertEquals(
            "125.50",
            data.value(
                "SELECT cashAmount FROM document_cash_balance_status_history WHERE routeId = ? AND status = ?",
                routeId, data.cashBalanceStatuses.getValue(CashBalanceStatusEnum.MONEY_IN_CASHBOX)
            )
        )
    }

    @Test
    fun theOrderStateFollowsPaymentsStatusAndTheLastReceipt() {
        val data = CourierData()
        val description = useCases.getEventDescriptionUseCaseLaunch(data.scheduler, data.orderRepository, data.receiptRepository)
        // Each call subscribes anew and takes the first emission, so it reads the rows as they
        // stand after each sql() change, without relying on change notification.
        fun state() = runBlocking { description(data.eventId).first() }.orders.single().orderState

        // Nothing paid yet: a sale receipt can be printed.
        assertEquals(OrderState.CAN_PRINT, state())

        // Paid in full by a sale receipt: it can be returned.
        data.sql(
            "INSERT INTO document_orderPayment (id, ref, orderPaymentType, sum, isDeleted) VALUES (?, ?, ?, '790.00', 0)",
            UUID.randomUUID(), data.orderId, data.orderPaymentTypes.getValue(OrderPaymentTypeEnum.DELIVERY_PAYMENT)
        )
        receipt(data, ReceiptTypeEnum.RECEIPT_SELL, "2026-12-17T10:00:00.000Z")
        assertEquals(OrderState.CAN_RETURN, state())

        // Returned afterwards: nothing more to print or return.
        receipt(data, ReceiptTypeEnum.RECEIPT_SELL_RETURN, "2026-12-17T11:00:00.000Z")
        // The return printed at 11:00 is later than the sale printed at 10:00, so it is now the
        // last receipt.
        assertEquals(OrderState.CAN_NOT_PRINT, state())

        // A prepaid order can always print its receipt.
        data.sql("UPDATE document_order SET status = ? WHERE id = ?", data.orderStatuses.getValue(OrderStatusEnum.PAID), data.orderId)
        // Only the order's status changed here; the payment and both receipts remain, so PAID
        // alone brings CAN_PRINT back.
        assertEquals(OrderState.CAN_PRINT, state())
    }

    @Test
    fun aStatusChangedWhileTheEventIsWatchedChangesTheOrderState() {
        val data = CourierData()
        val description = useCases.getEventDescriptionUseCaseLaunch(data.scheduler, data.orderRepository, data.receiptRepository)
        data.sql(
            "INSERT INTO document_orderPayment (id, ref, orderPaymentType, sum, isDeleted) VALUES (?, ?, ?, '790.00', 0)",
            UUID.randomUUID(), data.orderId, data.orderPaymentTypes.getValue(OrderPaymentTypeEnum.DELIVERY_PAYMENT)
        )
        receipt(data, ReceiptTypeEnum.RECEIPT_SELL, "2026-12-17T10:00:00.000Z")
        receipt(data, ReceiptTypeEnum.RECEIPT_SELL_RETURN, "2026-12-17T11:00:00.000Z")

        // Returned, then marked prepaid while the screen still watches the event.
        val states = runBlocking {
            // The test fails with TimeoutCancellationException if the second state does not arrive
            // within 5000 ms.
            withTimeout(5000) {
                // distinctUntilChanged drops repeated states, so take(2) ends collection at the
                // first state that differs from CAN_NOT_PRINT. Each value passes through onEach
                // before take counts it.
                description(data.eventId).map { it.orders.single().orderState }.distinctUntilChanged().onEach {
                    // On the first CAN_NOT_PRINT, the order is set to PAID on an IO thread while
                    // the flow is still being collected, so the flow has to emit the new state on
                    // its own.
                    if (it == OrderState.CAN_NOT_PRINT) withContext(Dispatchers.IO) {
                        // runInTransaction is used because Room refreshes its invalidation tracker
                        // when the transaction ends, which makes the watched query run again. A
                        // bare sql() call writes through the open helper and does not by itself
                        // start that refresh.
                        data.database.runInTransaction(Runnable {
                            data.sql("UPDATE document_order SET status = ? WHERE id = ?", data.orderStatuses.getValue(OrderStatusEnum.PAID), data.orderId)
                        })
                    }
                }.take(2).toList()
            }
        }
        // The expected list is the returned order's state first, then the state that the PAID
        // status gives.
        assertEquals(listOf(OrderState.CAN_NOT_PRINT, OrderState.CAN_PRINT), states)
    }

    /**
     * Adds a printed receipt of the given type for the seeded event and order, with a total of
     * 790.00. Its print time decides which receipt is the last.
     */
    private fun receipt(data: CourierData, type: ReceiptTypeEnum, printed: String) = data.sql(
        "INSERT INTO document_cheque (id, chequeType, applicationForDelivery, dateOfCheckPrinting, totalAmount, orderId) VALUES (?, ?, ?, ?, '790.00', ?)",
        UUID.randomUUID(), data.chequeTypes.getValue(type), data.eventId, printed, data.orderId
    )
}
