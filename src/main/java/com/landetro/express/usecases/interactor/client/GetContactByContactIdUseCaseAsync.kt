/*
 * Fetches a single contact for a contact UUID; the suspend run passes the id straight to the
 * nested ClientRepository port and returns the Contacts it yields.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetContactByContactIdUseCaseAsync(
    private val clientRepository: ClientRepository
) : UseCaseAsync<Contacts, UUID>() {

    override suspend fun run(params: UUID): Contacts {
        return clientRepository.getContactByContactId(params)
    }

    interface ClientRepository {
        fun getContactByContactId(contactId: UUID): Contacts
    }
}
