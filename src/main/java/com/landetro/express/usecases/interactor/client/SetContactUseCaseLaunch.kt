package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.helper.getCurrentTimestamp

import java.util.UUID

class SetContactUseCaseLaunch(
    private val clientRepository: ClientRepository
) : UseCaseLaunch<Pair<UUID, Contacts>>() {

    /**
     * first is the owning client's id; second is the contact to store under it.
     */
    override fun run(params: Pair<UUID, Contacts>) {
        // One timestamp for both fields, so a newly saved contact has equal timestamp and
        // keyFieldTimestamp; incoming values are overwritten.
        val timestamp = getCurrentTimestamp()
        val contact = params.second.copy(
            timestamp = timestamp,
            keyFieldTimestamp = timestamp
        )
        clientRepository.saveContact(params.first, contact)
    }

    interface ClientRepository {
        fun saveContact(clientId: UUID, contact: Contacts)
    }
}
