package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.ClientContacts
import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import io.reactivex.Flowable
import java.util.UUID

/**
 * Nullability differs between methods. getClientByClientId is the only nullable lookup. Client
 * data, address and contact lookups declare non-null results, so an unknown id cannot surface as
 * null there. getClientsFlowable is the only reactive query and is keyed by user, not client.
 */
interface ClientGetDao {

    /**
     * Получение информации о клиенте на основе идентификатора клиента.
     */
    fun getClientByClientId(clientId: UUID): ClientInformationShort?

    /**
     * Получение данных о клиенте.
     *
     * @param eventId идентификатор события.
     */
    fun getClientDataByEventId(eventId: UUID): ClientData

    /**
     * Получение адреса клиента на основе заявки.
     *
     * @param orderId идентификатор заявки.
     */
    fun getClientAddressByOrderId(orderId: UUID): String

    /**
     * Получение списка клиентов пользователя.
     *
     * @param userId идентификатор пользователя.
     */
    fun getClientsFlowable(userId: UUID): Flowable<List<ClientInformationShort>>

    /**
     * Получение списка контактных лиц клиента.
     *
     * @param clientId идентификатор клиента.
     */
    fun getContactsByClientId(clientId: UUID): List<Contacts>

    /**
     * Получения контакта клиента.
     *
     * @param contactId идентификатор контакта.
     */
    fun getContactByContactId(contactId: UUID): Contacts

    /**
     * Получение контактных номеров клиента.
     *
     * @param clientId  идентификатор клиента.
     * @param contactId идентификатор контакта.
     */
    fun getClientContactsByClientIdContactId(
        clientId: UUID,
        contactId: UUID
    ): List<ClientContacts>
}
