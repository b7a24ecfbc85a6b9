/*
 * Handles a dialog click by first marking the fragment's event as in work, then, inside that
 * callback, either starting printReceipt or opening another screen. It reads the event id, order
 * id, status and partial flag from the fragment, and it keeps the print subscription in the
 * fragment's disposables.
 */
package com.landetro.express.fragments

import android.content.DialogInterface
import com.landetro.express.activities.PaymentActivity
import com.landetro.express.activities.ReceiptActivity
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.util.roundValueOrThrow
import java.math.BigDecimal

/**
 * Объект, который будет выполнять распечатку чека
 */
internal class PrintingActionListener(private val fragment: OrderListItemsFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        fragment.orderListViewModel
            .setEventAsInWork(fragment.eventId) {
                // When isGarveraDevice reports true, the receipt is handled by printReceipt. No
                // success or error handler is passed to subscribe.
                if (fragment.orderListViewModel.isGarveraDevice(fragment.requireActivity().packageManager)) {
                    fragment.disposables.add(
                        fragment.orderListViewModel.printReceipt(fragment.eventId, fragment.requireContext())
                            .subscribe()
                    )
                } else {
                    when (fragment.orderStatus) {
                        // Orders in TRANSFER_TO_CREDIT skip payment. The receipt screen opens with
                        // a zero sum, rounded by roundValueOrThrow.
                        OrderStatusEnum.TRANSFER_TO_CREDIT -> {
                            ReceiptActivity.startSellStateActivity(
                                fragment.requireActivity(),
                                fragment.eventId,
                                fragment.orderId,
                                true,
                                sum = BigDecimal.ZERO.roundValueOrThrow()
                            )
                            // Returning from the lambda here keeps PaymentActivity from also being
                            // started.
                            return@setEventAsInWork
                        }

                        else -> {
                            // nothing
                        }
                    }

                    // Every other status opens the payment screen, which is given isPartial.
                    fragment.startActivity(
                        PaymentActivity.newInstance(
                            fragment.requireActivity(),
                            fragment.eventId,
                            fragment.orderId,
                            isPartial = fragment.isPartial
                        )
                    )
                }
            }
    }
}
