/*
 * Fetches a client's address as a String for an order UUID; the suspend run delegates to a
 * non-suspending lookup on the nested ClientRepository port.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetClientAddressByOrderIdUseCaseAsync(
    private val clientRepository: ClientRepository
) : UseCaseAsync<String, UUID>() {

    override suspend fun run(params: UUID): String {
        return clientRepository.getClientAddressByOrderId(params)
    }

    interface ClientRepository {
        fun getClientAddressByOrderId(orderId: UUID): String
    }
}
