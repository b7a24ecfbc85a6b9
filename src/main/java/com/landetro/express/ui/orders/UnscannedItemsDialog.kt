/*
 * Asks the user to confirm continuing despite unscanned items; yes runs the given callback, while
 * no just closes the dialog.
 */
package com.landetro.express.ui.orders

import androidx.appcompat.app.AlertDialog

import com.landetro.express.R

class UnscannedItemsDialog(
    private val fragment: OrderListItemsFragment,
    private val func: () -> Unit
) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.there_are_unscanned_items_in_order_continue)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                func()
            }
            .setNegativeButton(android.R.string.no, null)
            .create()
            .show()
    }
}
