/*
 * Forwards each count received from a channel to a UI callback, and logs and reports any failure.
 */
package com.landetro.express.viewmodel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.map
import timber.log.Timber

private suspend inline fun collectCountOfNewOrders(
    channel: ReceiveChannel<Any?>,
    updateIU: (Int) -> Unit,
    onError: (Throwable) -> Unit
) {
    try {
        // A null or non-Number element makes this cast throw, which stops consumption and reaches
        // the catch below.
        channel
            .map { (it as Number).toInt() }
            .consumeEach { updateIU(it) }
    } catch (e: Exception) {
        Timber.e(e)
        onError(e)
    }
}
