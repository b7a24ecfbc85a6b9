/*
 * Fetches every contact of a client UUID as a list; the suspend run passes the id straight to the
 * nested ClientRepository port and returns its list unchanged.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetContactsByClientIdUseCaseAsync(
    private val clientRepository: ClientRepository
) : UseCaseAsync<List<Contacts>, UUID>() {

    override suspend fun run(params: UUID): List<Contacts> {
        return clientRepository.getContactsByClientId(params)
    }

    interface ClientRepository {
        fun getContactsByClientId(clientId: UUID): List<Contacts>
    }
}
