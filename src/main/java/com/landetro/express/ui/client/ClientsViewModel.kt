/*
 * Collects the clients use case's flow on the main dispatcher inside the view model's coroutine
 * scope and hands each emitted list to the UI callback. Failures other than cancellation are
 * logged and passed to onError, which does nothing by default.
 */
package com.landetro.express.ui.client

import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ClientsViewModel(
    protected val clientsUseCaseFlow: GetClientsUseCaseFlow
) : BaseCoroutineViewModel() {

    fun getClients(
        updateUI: (List<ClientInformationShort>) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                clientsUseCaseFlow.invoke(Unit)
                    .collectLatest {
                        updateUI(it)
                    }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception)
                onError(exception)
            }
        }
    }
}
