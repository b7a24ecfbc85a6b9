/*
 * Passes the activity's requests straight to two use cases without keeping state. The lookup's
 * result is returned unchanged for the activity to await, and every save or soft delete goes
 * through as a (client id, contact) pair.
 */
package com.landetro.express.ui.contact

import androidx.lifecycle.ViewModel
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import java.util.UUID

class ContactViewModel (
    private val getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
    private val setContactUseCaseLaunch: SetContactUseCaseLaunch
) : ViewModel() {

    fun getContactByContactId(contactId: UUID)
            = getContactByContactIdUseCaseAsync(contactId)

    fun saveContact(pair: Pair<UUID, Contacts>)
            = setContactUseCaseLaunch(pair)
}
