/*
 * Tracks an event id and an optional order id, and hands out two deferred BigDecimal amounts: the
 * order total and the sum already paid. setEventIdAndOrderId must run first, because it stores
 * both ids and starts the totals lookup that getOrderTotals returns. getOrderPaymentSum reads
 * orderId at call time. With an id it passes the payment channel's result to
 * getOrderPaymentSumDeferred, and without one it yields zero.
 */
package com.landetro.express.viewmodel

import androidx.lifecycle.ViewModel
import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.usecases.getOrderPaymentSumDeferred
import com.landetro.express.usecases.getOrderTotalsDeferred
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PaymentViewModel(
    private val orderTotalsUseCaseChannel: GetOrderTotalsUseCaseChannel,
    private val orderPaymentUseCaseChannel: GetOrderPaymentUseCaseChannel,
    deviceInformation: DeviceInformation,
    cashRegisterSettingsProvider: CashRegisterSettingsProvider
) : ViewModel() {

    private var eventId: UUID? = null
    private var orderId: UUID? = null
    /**
     * Reading this before setEventIdAndOrderId throws UninitializedPropertyAccessException.
     */
    private lateinit var orderTotalsDeferred: Deferred<BigDecimal>

    /**
     * Fixed at construction, so later cash-register setting changes are not picked up.
     */
    val isNewFFDScenario = cashRegisterSettingsProvider.cashRegisterType == CashRegisterType.ATOL_11F
            || cashRegisterSettingsProvider.cashRegisterType == CashRegisterType.ATOL_15F

    fun setEventIdAndOrderId(eventId: UUID, orderId: UUID?) {
        this.eventId = eventId
        this.orderId = orderId
        orderTotalsDeferred = getOrderTotalsDeferred(
            orderTotalsUseCaseChannel.invoke(Pair(eventId, orderId))
        )
    }

    fun getOrderTotals(): Deferred<BigDecimal> = orderTotalsDeferred

    /**
     * Each call starts a fresh request or deferred, and none is cached.
     */
    fun getOrderPaymentSum(): Deferred<BigDecimal> =
        orderId?.let {
            val paymentListDeferred =
                orderPaymentUseCaseChannel.invoke(it)
            getOrderPaymentSumDeferred(paymentListDeferred)
        } ?: GlobalScope.async {
            BigDecimal.ZERO.setScale(
                2,
                RoundingMode.HALF_EVEN
            )
        }
}
