/*
 * Positive-button handler that marks the event as in work, then opens the cash sell-state receipt
 * screen.
 */
package com.landetro.express.ui.orders

import android.content.DialogInterface

import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.ui.receipt.ReceiptActivity

import timber.log.Timber

class ProceedToCheckOutClickListener(private val fragment: OrderListItemsFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so negative and neutral clicks do nothing.
        if (which == -1) {
            fragment.orderListViewModel.setEventAsInWork(fragment.eventId) {
                Timber.d("Order status now InWork")
                ReceiptActivity.startSellStateActivity(
                    fragment.requireActivity(),
                    fragment.eventId,
                    fragment.orderId,
                    PaymentVariants.CASH,
                    extras = HashMap()
                )
            }
        }
    }
}
