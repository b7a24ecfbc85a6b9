/*
 * Fetches the short client information for a client UUID; the suspend run passes the id straight
 * to the nested ClientRepository port and returns its result unchanged, with no added checks.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetClientByClientIdUseCaseAsync(
    private val clientRepository: ClientRepository
) : UseCaseAsync<ClientInformationShort, UUID>() {

    override suspend fun run(params: UUID): ClientInformationShort {
        return clientRepository.getClientByClientId(params)
    }

    interface ClientRepository {
        fun getClientByClientId(clientId: UUID): ClientInformationShort
    }
}
