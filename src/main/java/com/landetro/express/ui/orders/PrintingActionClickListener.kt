/*
 * Dialog button handler that first marks the fragment's event as in work through the view model,
 * then picks one follow-up: printing the receipt on a matching device, opening the sell-return or
 * sell-state receipt screen, or going to payment after the unscanned-items check. Each branch
 * reads the fragment's eventId, orderId and state fields when the callback runs, not when the
 * listener is built.
 */
package com.landetro.express.ui.orders

import android.content.DialogInterface

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.ui.payment.PaymentActivity
import com.landetro.express.ui.receipt.ReceiptActivity

class PrintingActionClickListener(
    private val fragment: OrderListItemsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every branch below sits inside the callback passed to setEventAsInWork, not run directly
        // from onClick.
        fragment.orderListViewModel.setEventAsInWork(fragment.eventId) {
            // The device check comes first, so on such a device the return and credit branches are
            // never reached.
            if (fragment.orderListViewModel.isGarveraDevice(fragment.requireActivity().packageManager)) {
                // The print subscription joins the fragment's disposables so it can be disposed
                // with the fragment's other subscriptions.
                fragment.disposables.add(
                    fragment.orderListViewModel.printReceipt(
                        fragment.eventId,
                        fragment.requireContext()
                    ).subscribe()
                )
            } else if (fragment.orderState == com.landetro.express.core.entities.order.OrderState.CAN_RETURN) {
                ReceiptActivity.startSellReturnActivity(
                    fragment.requireContext(),
                    fragment.eventId,
                    fragment.orderId
                )
            } else if (fragment.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
                ReceiptActivity.startSellStateActivity(
                    fragment.requireActivity(),
                    fragment.eventId,
                    fragment.orderId,
                    PaymentVariants.CASH,
                    extras = HashMap()
                )
            } else {
                // Payment opens only through this check's continuation; isPartial marks it as an
                // adjustment event.
                fragment.checkForNotScannedItems(EventStatus.IN_WORK) {
                    fragment.startActivity(
                        PaymentActivity.newInstance(
                            fragment.requireActivity(),
                            fragment.eventId,
                            fragment.orderId,
                            isAdjustmentEvent = fragment.isPartial
                        )
                    )
                }
            }
        }
    }
}
