/*
 * Applies a freshly loaded event snapshot to the event screen. The header and the client and
 * contact fields are copied only while the activity reports its header as not initialised. An
 * AGREED event is marked as accepted and nothing else is drawn. For any other status, the
 * position, the orders, the optional checklist and the status-dependent views are filled in that
 * order.
 */
package com.landetro.express.ui.event

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.order.EventDataInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderDescriptionCallback(private val activity: EventActivity) : (EventDataInformation) -> Unit {

    override fun invoke(it: EventDataInformation) {
        if (!activity.isInitializeHeader) {
            activity.fillHeader(it.eventDescription)

            activity.clientId = it.eventDescription.clientId
            activity.contactId = it.eventDescription.contactId

            activity.clientLatitude = it.eventDescription.clientLatitude
            activity.clientLongitude = it.eventDescription.clientLongitude
            activity.clientAddress = it.eventDescription.clientAddress

            // Client and contact load asynchronously, so these fields may still be unset while the
            // rest of this call renders.
            activity.launch(Dispatchers.Main) {
                activity.clientInfo = activity.clientViewModel.getClientByClientId(activity.clientId).await()

                activity.contactId?.let { contactId ->
                    activity.contactInfo = activity.contactViewModel.getContactByContactId(contactId).await()
                }
            }
        }

        if (it.eventDescription.statusName == EventStatus.AGREED) {
            activity.eventViewModel.setEventAsAccepted()
            return
        }

        activity.fillEventPosition(it)
        activity.fillOrders(it.orders, activity.eventId, it.eventDescription.statusName, it.eventDescription.typeDeparture)

        // The checklist is drawn only when the event has at least one action.
        if (it.eventDescription.totalActions > 0) {
            activity.fillCheckList(it.eventDescription)
        }

        activity.setViewAsEventStatus(it.eventDescription)
    }
}
