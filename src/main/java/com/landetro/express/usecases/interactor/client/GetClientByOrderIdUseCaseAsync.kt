/*
 * Declares a use case that yields a Client for an order UUID, together with a nested
 * ClientRepository port whose getClientByOrderId performs that lookup.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.catalog.Client
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetClientByOrderIdUseCaseAsync(
    private val clientRepository: ClientRepository
) : UseCaseAsync<Client, UUID>() {

    override suspend fun run(params: UUID): Client {
        TODO("not implemented")
    }

    interface ClientRepository {
        fun getClientByOrderId(orderId: UUID): Client
    }
}
