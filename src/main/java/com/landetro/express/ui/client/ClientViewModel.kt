/*
 * Exposes two client lookups to the UI by passing the UUID straight to the matching injected use
 * case and returning that use case's Deferred unchanged. No state is held here, so awaiting or
 * cancelling each result is up to the caller.
 */
package com.landetro.express.ui.client

import androidx.lifecycle.ViewModel
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import kotlinx.coroutines.Deferred
import java.util.UUID

class ClientViewModel(
    private val getClientByClientIdUseCaseAsync: GetClientByClientIdUseCaseAsync,
    private val getContactsByClientIdUseCaseAsync: GetContactsByClientIdUseCaseAsync
) : ViewModel() {

    fun getClientByClientId(clientId: UUID): Deferred<ClientInformationShort> {
        return getClientByClientIdUseCaseAsync.invoke(clientId)
    }

    fun getContactsByClientId(clientId: UUID): Deferred<List<Contacts>> {
        return getContactsByClientIdUseCaseAsync.invoke(clientId)
    }
}
