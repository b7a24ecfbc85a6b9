/*
 * Applies one event data snapshot to the EventActivity it wraps. On the first call, while the
 * header is not yet initialized, it fills the header, copies the client and contact ids,
 * coordinates and address onto the activity, then loads the client and contact records in a
 * coroutine on the main thread. For an AGREED status it only marks the event accepted in the view
 * model. For any other status it fills the position, orders, checklist and status views from the
 * same snapshot.
 */
package com.landetro.express.activities

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.order.EventDataInformation
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class EventDataHandler(private val activity: EventActivity) :
        (EventDataInformation) -> Unit {
    override fun invoke(it: EventDataInformation) {
        // This handler never sets isInitializeHeader itself. The one-time setup repeats on every
        // call until the activity changes that flag.
        if (!activity.isInitializeHeader) {
            with(activity) {
                fillHeader(it.eventDescription)
                clientId = it.eventDescription.clientId
                contactId = it.eventDescription.contactId
                clientLatitude = it.eventDescription.clientLatitude
                clientLongitude = it.eventDescription.clientLongitude
                clientAddress = it.eventDescription.clientAddress
                lifecycleScope.launch(Dispatchers.Main) {
                    // The client lookup is awaited before the contact lookup starts, so the two
                    // loads run one after the other.
                    clientInfo = clientViewModel.getClientByClientId(clientId).await()

                    // When contactId is null the contact load is skipped and contactInfo keeps its
                    // previous value.
                    contactId?.let { contactId ->
                        contactInfo = contactViewModel.getContactByContactId(contactId).await()
                    }
                }
            }
        }

        if (it.eventDescription.statusName == EventStatus.AGREED) {
            activity.eventViewModel.setEventAsAccepted()
        } else {
            activity.apply {
                fillEventPosition(it)

                fillOrders(
                        it.orders,
                        eventId,
                        it.eventDescription.statusName,
                        it.eventDescription.typeDeparture
                )

                // The checklist view is filled only when the event has at least one action.
                if (it.eventDescription.totalActions > 0) {
                    fillCheckList(it.eventDescription)
                }

                setViewAsEventStatus(eventDescription = it.eventDescription)
            }
        }

    }

}
