/*
 * Supplies a payment screen with an order's totals, paid sum, payment count and register-mode
 * flag, handing each result back as a Deferred started in viewModelScope so the work is cancelled
 * along with the view model. Construction starts a role check whose result feeds isNewFFDScenario,
 * so callers should join isAtolOnlineInitJob before asking that question. setEventIdAndOrderId
 * must run before getOrderTotals, since it creates the totals Deferred. The sum and count methods
 * query payments afresh on each call and fall back to zero when no order id is set.
 */
package com.landetro.express.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

class PaymentViewModel(
    private val orderTotalsUseCaseAsync: GetOrderTotalsUseCaseAsync,
    private val orderPaymentUseCaseAsync: GetOrderPaymentUseCaseAsync,
    private val settingsGetDao: SettingsGetDao,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    deviceInformation: DeviceInformation,
    private val cashRegisterSettingsProvider: CashRegisterSettingsProvider
) : ViewModel() {

    /**
     * The launched coroutine writes this and isNewFFDScenario reads it on the caller's thread,
     * hence volatile; it reads false until the role check completes.
     */
    @Volatile
    private var isAtolOnline: Boolean = false
    val isAtolOnlineInitJob: Job = viewModelScope.launch {
        isAtolOnline =
            getIsRoleEnableUseCaseAsync(Roles.ATOL_ONLINE_PRINT).await()
    }

    private var orderId: UUID? = null

    private lateinit var eventId: UUID

    fun setEventIdAndOrderId(eventId: UUID, orderId: UUID?) {
        this.eventId = eventId
        this.orderId = orderId

        // Each call replaces the previous Deferred; getOrderTotals throws
        // UninitializedPropertyAccessException if called before this.
        orderTotalsDeferred = viewModelScope.async {
            orderTotalsUseCaseAsync(Pair(eventId, orderId)).await().amount
        }
    }

    private lateinit var orderTotalsDeferred: Deferred<BigDecimal>

    fun getOrderTotals(): Deferred<BigDecimal> = orderTotalsDeferred

    fun getOrderPaymentSum(): Deferred<BigDecimal> =
        orderId?.let {
            viewModelScope.async {
                // With payments of 100.00 and 50.50 the fold gives 150.50; an empty list leaves
                // plain BigDecimal.ZERO with scale 0, unlike the scale-2 zero returned below.
                getOrderPayments().await()
                    .fold(BigDecimal.ZERO) { acc, orderPayment ->
                        acc + orderPayment.sum
                    }
            }
        } ?: viewModelScope.async {
            BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
        }

    private fun getOrderPayments(): Deferred<List<OrderPayment>> {
        return orderId?.let {
            orderPaymentUseCaseAsync(it)
        } ?: viewModelScope.async {
            listOf()
        }
    }

    fun getOrderPaymentsCount(): Deferred<Int> {
        return orderId?.let {
            viewModelScope.async {
                getOrderPayments().await().size
            }
        } ?: viewModelScope.async {
            0
        }
    }

    fun isNewFFDScenario(): Boolean {
        // True for ATOL 11F or 15F registers, or when the ATOL online print role is enabled.
        return cashRegisterSettingsProvider.cashRegisterType == CashRegisterType.ATOL_11F
                || cashRegisterSettingsProvider.cashRegisterType == CashRegisterType.ATOL_15F || isAtolOnline
    }

    suspend fun checkSetting(setting: MobileSettings): Boolean {
        return settingsGetDao.getSettingLogicValue(setting)
    }
}
