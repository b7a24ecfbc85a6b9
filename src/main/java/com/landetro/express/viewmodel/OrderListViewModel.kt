/*
 * Streams order totals for an event and optional order to a UI callback. orderTotals cancels any
 * earlier subscription and gets a new channel from a use case that is built on first use. It then
 * reads that channel in a coroutine on the main dispatcher. Errors other than cancellation are
 * logged and passed to onError. stopSubscribe and onCleared cancel the current channel.
 */
package com.landetro.express.viewmodel

import com.landetro.express.core.entities.order.Totals
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class OrderListViewModel(
    backgroundScheduler: ExecutionScheduler,
    orderRepository: OrderRepository

) : CoroutineViewModel() {

    private var totalsChannel: ReceiveChannel<Totals>? = null

    private val totalsChannelUseCase: GetOrderTotalsUseCaseChannel by lazy {
        GetOrderTotalsUseCaseChannel(backgroundScheduler, orderRepository)
    }

    fun orderTotals(
        eventId: UUID,
        orderId: UUID?,
        updateUI: (Totals) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // Cancelling the previous channel ends its consumer loop, so only the newest subscription
        // keeps calling updateUI.
        totalsChannel?.cancel()

        val channel = totalsChannelUseCase(eventId to orderId)

        totalsChannel = channel

        launch(Dispatchers.Main) {
            try {
                channel.consumeEach { totals ->
                    updateUI(totals)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so cancelling the channel or the scope ends the
                // coroutine without reaching onError.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    fun stopSubscribe() {
        totalsChannel?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        totalsChannel?.cancel()
    }
}
