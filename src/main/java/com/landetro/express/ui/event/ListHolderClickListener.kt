/*
 * Routes a tap on a list row of the event screen to the next screen or dialog, and reads all of
 * its input from the row's holder. Checklist rows open the checklist unless the event is still
 * ACCEPTED. Order rows go to payment, to the order list or to a contact-centre prompt, chosen from
 * the event status, the order status and the order state.
 */
package com.landetro.express.ui.event

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.ui.orderchecks.OrderChecklistActivity
import com.landetro.express.ui.orders.OrderListActivity
import com.landetro.express.ui.payment.PaymentActivity
import java.util.UUID

class ListHolderClickListener(val layout: ConstraintLayout, private val holder: EventActivity.ListHolder) :
        View.OnClickListener {

    override fun onClick(view: View) {
        // Runs before any holder field is read below.
        holder.checkPropertiesForNotNullOrThrown()

        if (holder.isCheckList) {
            when (holder.eventStatus) {
                EventStatus.ACCEPTED -> { holder.checkListDialog.show(); return }
                else -> {}
            }

            // Reached for every event status except ACCEPTED, and a null event id throws here.
            OrderChecklistActivity.startActivity(layout.context, holder.eventId ?: throw IllegalStateException("EventId mustn't be null"))
        } else {
            val eventId = holder.eventId
            val orderId = holder.orderId

            if (holder.eventStatus == EventStatus.IN_WORK) {
                when (holder.orderStatus) {
                    OrderStatusEnum.CREDIT_PAYMENT -> {
                        // Only a credit-payment order that can already print goes straight to
                        // payment. For example, CREDIT_PAYMENT with any other state still opens
                        // the order list.
                        if (holder.orderState == OrderState.CAN_PRINT) {
                            PaymentActivity.startActivity(layout.context, eventId as UUID, orderId)
                        } else {
                            OrderListActivity.startActivity(layout.context, eventId as UUID, orderId, holder.orderState)
                        }
                    }
                    else -> {
                        OrderListActivity.startActivity(layout.context, eventId as UUID, orderId, holder.orderState)
                    }
                }
            } else {
                when (holder.eventStatus) {
                    // Orders under correction are not opened, and the user is offered the contact
                    // centre instead.
                    EventStatus.WAITING_FOR_CORRECTION, EventStatus.ON_CORRECTION -> {
                        holder.callContactCenterDialog.invoke()
                    }
                    else -> {
                        OrderListActivity.startActivity(layout.context, eventId as UUID, orderId, holder.orderState)
                    }
                }
            }
        }
    }
}
