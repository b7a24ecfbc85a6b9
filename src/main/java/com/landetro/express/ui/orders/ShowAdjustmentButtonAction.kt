/*
 * Callback that, when the view is payable, shows or hides the fragment's adjustment button,
 * inflating its ViewStub lazily on first show and caching the view on the fragment.
 */
package com.landetro.express.ui.orders

import android.view.View
import android.view.ViewStub

import com.landetro.express.R

class ShowAdjustmentButtonAction(
    private val fragment: OrderListItemsFragment,
    private val show: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isViewPayable: Boolean) {
        // A non-payable result leaves the current visibility untouched, even when hiding was
        // requested.
        if (!isViewPayable) {
            return
        }

        if (show) {
            // A ViewStub inflates only once, so later shows reuse the cached view.
            if (fragment.adjustmentButton == null) {
                val adjustmentButton = fragment.
                    requireView()
                    .findViewById<ViewStub>(R.id.order_list_items_adjustment_stub)
                    .inflate()
                adjustmentButton.setOnClickListener {
                    if (fragment.canDeviceHandleCameraIntent()) {
                        fragment.dexterBuilder.check()
                    }
                }
                fragment.adjustmentButton = adjustmentButton
            } else {
                fragment.adjustmentButton?.visibility = View.VISIBLE
            }
        } else {
            fragment.adjustmentButton?.visibility = View.GONE
        }
    }
}
