/*
 * Callback that shows or hides the fragment's adjustment button when it receives true, and does
 * nothing when it receives false.
 */
package com.landetro.express.fragments

import android.view.View
import android.view.ViewStub
import com.landetro.express.R

internal class ShowAdjustmentButtonAction(
    private val fragment: OrderListItemsFragment,
    private val show: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // A false argument leaves the button as it is, whatever show holds.
        if (!value) return

        if (show) {
            if (fragment.adjustmentButton == null) {
                // The ViewStub is inflated only on the first show. A click on the button calls
                // dexterBuilder.check only if the device can handle a camera intent.
                fragment.adjustmentButton = fragment.view!!
                    .findViewById<ViewStub>(R.id.order_list_items_adjustment_stub)
                    .inflate().apply {
                        setOnClickListener {
                            if (fragment.canDeviceHandleCameraIntent()) {
                                fragment.dexterBuilder.check()
                            }
                        }
                    }
            } else {
                fragment.adjustmentButton?.visibility = View.VISIBLE
            }
        } else {
            // Hiding before the button was ever inflated does nothing.
            fragment.adjustmentButton?.visibility = View.GONE
        }
    }
}
