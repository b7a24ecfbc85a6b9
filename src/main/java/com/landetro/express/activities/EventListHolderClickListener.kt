/*
 * Sends a tap on an event list row to a screen chosen from the holder's event status, order status
 * and order state. Checklist rows show the checklist dialog for accepted events and open the
 * checklist activity otherwise. Other rows open the payment screen only for in-work credit-payment
 * orders that can print. Events waiting for or on correction get the contact-center call instead,
 * and every other case opens the order list.
 */
package com.landetro.express.activities

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import java.util.UUID

class EventListHolderClickListener(
    private val layout: ConstraintLayout,
    private val holder: EventActivity.ListHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Runs before any holder field is read below.
        holder.checkPropertiesForNotNullOrThrown()
        if (holder.isCheckList) {
            when (holder.eventStatus) {
                EventStatus.ACCEPTED -> holder.checkListDialog.show()
                else -> {
                    OrderChecklistActivity.startActivity(
                        layout.context, holder.eventId
                            ?: error("EventId mustn't be null")
                    )
                }
            }
            // Checklist rows stop here and never reach the order routing.
            return
        }
        val eventId = holder.eventId
        val orderId = holder.orderId
        when (holder.eventStatus) {
            // Only the credit-payment order status branches further. Any other status of an
            // in-work event goes straight to the order list.
            EventStatus.IN_WORK -> when (holder.orderStatus) {
                OrderStatusEnum.CREDIT_PAYMENT -> {
                    when (holder.orderState) {
                        OrderState.CAN_PRINT -> PaymentActivity.startActivity(
                            layout.context,
                            eventId as UUID,
                            orderId
                        )
                        else -> OrderListActivity.startActivity(layout.context, eventId as UUID, orderId)
                    }
                }
                else -> OrderListActivity.startActivity(layout.context, eventId as UUID, orderId)
            }
            // Both correction statuses share the call prompt and open no screen.
            EventStatus.WAITING_FOR_CORRECTION,
            EventStatus.ON_CORRECTION -> {
                holder.callContactCenterDialog()
            }
            else -> OrderListActivity.startActivity(layout.context, eventId as UUID, orderId)
        }
    }
}
