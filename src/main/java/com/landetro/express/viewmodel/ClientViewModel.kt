/*
 * Gives screens the client details and contacts for a client id. It passes the id straight to the
 * matching use case and returns that use case's Deferred unchanged. Callers await the result, and
 * each call invokes the use case again.
 */
package com.landetro.express.viewmodel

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
