/*
 * Holds the state behind one order list row: the event and order ids, device type flags and a
 * receipt-printed flag. It also looks up the order's status name through a use case.
 * setEventIdAndOrderId must be called before getStatusName, because eventId is lateinit and
 * reading it earlier throws UninitializedPropertyAccessException. When the view model is cleared,
 * it cancels every channel held in disposableResources.
 */
package com.landetro.express.ui.orders

import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber

class OrderListItemViewModel(
    private val orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync,
    private val deviceInformation: DeviceInformation,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync
) : BaseCoroutineViewModel() {

    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var receiptTypeChannel: ReceiveChannel<*>? = null

    //region Flags
    /**
     * Устройство является роботом Эвотор
     * @return true - устройство является роботом
     */
    fun isGarvera(): Boolean {
        return deviceInformation.isGarveraDevice
    }

    /**
     * Устройство является роботами: Азур
     * @return true - устройство является одним из роботов
     */
    fun isAzur(): Boolean {
        return deviceInformation.isAzurDevice
    }

    /**
     * An AtomicBoolean, so reads from any thread see the latest value.
     */
    private val isReceiptPrintedAtomic = AtomicBoolean(false)
    fun isReceiptPrinted(): Boolean {
        return isReceiptPrintedAtomic.get()
    }

    //endregion

    fun setEventIdAndOrderId(eventId: UUID, orderId: UUID?) {
        this.eventId = eventId
        this.orderId = orderId
    }

    suspend fun getStatusName(): String {
        // Only eventId goes to the lookup, and a status whose name is null yields an empty string.
        return orderStatusUseCaseAsync(eventId).await().name ?: ""
    }

    private val disposableResources = ArrayList<ReceiveChannel<*>>()

    override fun onCleared() {
        super.onCleared()

        // The check only keeps the log line from appearing when there is nothing to cancel.
        if (disposableResources.isNotEmpty()) {
            Timber.d("Dispose subscriptions")
            for (r in disposableResources)
                r.cancel()
        }
    }
}
