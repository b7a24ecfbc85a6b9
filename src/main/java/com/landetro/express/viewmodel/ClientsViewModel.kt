/*
 * Streams client lists from a use case channel to a UI callback on the main dispatcher, inside the
 * scope that CoroutineViewModel provides. Each getClients call replaces and cancels the previous
 * channel.
 */
package com.landetro.express.viewmodel

import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ClientsViewModel(
    private val getClientsUseCaseChannel: GetClientsUseCaseChannel
) : CoroutineViewModel() {

    private var clientsChannel: ReceiveChannel<List<ClientInformationShort>>? = null


    fun getClients(
        updateUI: (clientsInformation: List<ClientInformationShort>) -> Unit,
        onError: (throwable: Throwable) -> Unit = {}
    ) {
        val channel = getClientsUseCaseChannel.invoke(Unit)
        // Cancelling the earlier channel makes its consumeEach loop throw, so only the newest
        // request keeps updating the UI.
        clientsChannel?.cancel()
        clientsChannel = channel

        launch(Dispatchers.Main) {
            try {
                channel.consumeEach { clients ->
                    updateUI(clients)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, including that of a replaced channel, is neither
                // logged nor passed to onError.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

}
