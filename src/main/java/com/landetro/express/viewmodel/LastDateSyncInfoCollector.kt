package com.landetro.express.viewmodel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.map
import timber.log.Timber

/**
 * Maps the sync info from the channel and passes each result to updateIU; errors go to onError.
 */
private class LastDateSyncInfoCollector(
        private val channel: ReceiveChannel<List<StandardDataItemEntity>?>,
        private val updateIU: (String) -> Unit,
        private val onError: (Exception) -> Unit) {

    suspend fun run() {
        try {
            // consumeEach cancels the channel when it ends or throws, so collection stops at the
            // first error.
            channel.map(LastDateSyncMapper()).consumeEach { infoText ->
                updateIU(infoText)
            }
        } catch (e: Exception) {
            // Errors from the mapper and from updateIU both reach here and are logged before being
            // reported.
            Timber.e(e)
            onError(e)
        }
    }
}
