/*
 * Gives access to clients, addresses and contacts by passing reads to the client and order DAOs,
 * and saves a contact together with its link to a client. Saving goes through one transactional
 * DAO call that writes both rows and records each one as a changed entity.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.set.ClientSetDao
import com.landetro.express.database.entities.catalogs.ClientContacts as ClientContactsDBO
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.mapper.toDbClientContacts
import com.landetro.express.database.mapper.toDbContacts
import com.landetro.express.usecases.gateways.ClientRepository as IClientRepository

import java.util.UUID

class ClientRepository(
    private val orderGetDao: OrderGetDao,
    private val clientGetDao: ClientGetDao,
    private val clientSetDao: ClientSetDao
) : IClientRepository {

    override fun getClientAddressByOrderId(orderId: UUID) =
        clientGetDao.getClientAddressByOrderId(orderId)

    /**
     * The order id is passed to the order DAO's event-based client lookup.
     */
    override fun getClientByOrderId(orderId: UUID) =
        orderGetDao.getClientByEventId(orderId)

    override fun getClientsFlowable(userId: UUID) =
        clientGetDao.getClientsFlowable(userId)

    /**
     * Throws IllegalStateException naming the client id when the DAO returns null.
     */
    override fun getClientByClientId(clientId: UUID) =
        checkNotNull(clientGetDao.getClientByClientId(clientId)) { "No client $clientId" }

    override fun getContactsByClientId(clientId: UUID) =
        clientGetDao.getContactsByClientId(clientId)

    override fun getContactByContactId(contactId: UUID) =
        clientGetDao.getContactByContactId(contactId)


    override fun saveContact(clientId: UUID, contact: Contacts) {
        val mapToContactsDBO = contact.toDbContacts()
        // Reuses the first existing link between this client and contact, taking timestamps and
        // the deletion flag from the contact and setting actual to true. When no link exists, a
        // new one is built with a random id and the same values.
        val clientContactsDBO = clientGetDao.getClientContactsByClientIdContactId(clientId, mapToContactsDBO.id).firstOrNull()
            ?.copy(
                timestamp = mapToContactsDBO.timestamp,
                keyFieldTimestamp = mapToContactsDBO.keyFieldTimestamp,
                isDeleted = mapToContactsDBO.isDeleted,
                actual = true
            )?.toDbClientContacts() ?: ClientContactsDBO(
            UUID.randomUUID(),
            mapToContactsDBO.timestamp,
            mapToContactsDBO.keyFieldTimestamp,
            mapToContactsDBO.isDeleted,
            clientId,
            null,
            mapToContactsDBO.id,
            true
        )
        // Both rows are written in one transaction, and each one gets a ChangedEntities entry that
        // names its table: catalog_contacts for the contact and catalog_clientContacts for the
        // link.
        clientSetDao.updateContactInTransaction(
            contact = mapToContactsDBO,
            clientContact = clientContactsDBO,
            changedEntitiesList = listOf(
                ChangedEntities(
                    changedEntityId = mapToContactsDBO.id,
                    tableName = "catalog_contacts"
                ),
                ChangedEntities(
                    changedEntityId = clientContactsDBO.id,
                    tableName = "catalog_clientContacts"
                )
            )
        )
    }
}
