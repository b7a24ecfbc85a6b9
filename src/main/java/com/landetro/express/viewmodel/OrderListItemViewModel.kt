/*
 * Holds state for one row of an order list: the event id and optional order id for the row,
 * device-type flags and a receipt-printed flag. getStatusName asks the order status use case for
 * the event's status and suspends until the result arrives. setEventIdAndOrderId must run before
 * it. When the view model is cleared, it cancels every channel held in disposableResources.
 */
package com.landetro.express.viewmodel

import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class OrderListItemViewModel(
    private val orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync,
    private val deviceInformation: DeviceInformation,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync
) : CoroutineViewModel() {

    /**
     * This is lateinit, so calling getStatusName before setEventIdAndOrderId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var receiptTypeChannel: ReceiveChannel<Result<Boolean>>? = null
    private val isReceiptPrintedAtomic: AtomicBoolean = AtomicBoolean(false)
    private val disposableResources: MutableList<ReceiveChannel<*>> = mutableListOf()

    /**
     * Asks deviceInformation on every read instead of caching the answer.
     */
    val isGarvera: Boolean
        get() = deviceInformation.isGarveraDevice()

    val isAzur: Boolean
        get() = deviceInformation.isAzurDevice()

    val isReceiptPrinted: Boolean
        get() = isReceiptPrintedAtomic.get()

    fun setEventIdAndOrderId(eventId: UUID, orderId: UUID?) {
        this.eventId = eventId
        this.orderId = orderId
    }

    suspend fun getStatusName(): String {
        // A null status name comes back as an empty string.
        return orderStatusUseCaseAsync(eventId).await().name ?: ""
    }

    override fun onCleared() {
        super.onCleared()

        if (disposableResources.isNotEmpty()) {
            Timber.d("Dispose subscriptions")
            disposableResources.forEach {
                it.cancel()
            }
        }
    }
}
