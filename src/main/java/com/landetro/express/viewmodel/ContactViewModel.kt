/*
 * Exposes two contact operations as direct pass-throughs to use cases: loading a contact by UUID
 * returns a Deferred, and saving a UUID-to-Contacts pair returns a Job. No coroutine scope or
 * state is held here.
 */
package com.landetro.express.viewmodel

import androidx.lifecycle.ViewModel
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import java.util.UUID

class ContactViewModel(
    private val getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
    private val setContactUseCaseLaunch: SetContactUseCaseLaunch
) : ViewModel() {

    fun getContactByContactId(contactId: UUID): Deferred<Contacts> = getContactByContactIdUseCaseAsync.invoke(contactId)

    fun saveContact(pair: Pair<UUID, Contacts>): Job = setContactUseCaseLaunch.invoke(pair)

}
