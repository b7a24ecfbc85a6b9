/*
 * Shows the cash amount for the current route and lets the user close the route with a chosen
 * cash-balance status. onCreateView injects dependencies and builds the view model, and
 * onActivityCreated relies on both being ready. Its callback fills in the cash text, then either
 * wires the button to the status dialog or disables the button when the route is not open.
 * Confirming the dialog disables the button, shows zero cash and asks the view model to close the
 * route; when that finishes, route tracking stops and a partial sync runs.
 */
package com.landetro.express.ui.shiftinfo

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.LandetroExpressAppBase.Companion.landetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.gps.LocationWork
import com.landetro.express.utils.formatCurrency
import java.math.BigDecimal
import javax.inject.Inject

class ShiftInfoFragment: Fragment() {
    companion object {
        fun newInstance() = ShiftInfoFragment()
    }

    private lateinit var shiftInfoViewModel: ShiftInfoViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var synchronization: Synchronization

    /**
     * Carries the dialog's current selection between its callbacks; it is set to the first status
     * whenever the dialog opens and read when OK is pressed.
     */
    var reason = CashBalanceStatusEnum.UNKNOWN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to come before the next line, because reading the lateinit
        // viewModelFactory earlier would throw.
        landetroExpressAppBase.graph.inject(this)

        shiftInfoViewModel = ViewModelProviders.of(this, viewModelFactory)[ShiftInfoViewModel::class.java]

        return inflater.inflate(R.layout.shift_info_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the route info loads; does nothing if the view is gone by then.
        shiftInfoViewModel.setViewState { info ->
            if (view == null) return@setViewState
            requireView().findViewById<TextView>(R.id.cash_amount_textView).text = info.cashSum.formatCurrency()
            // An open route makes the button open the status picker; otherwise the button is
            // disabled and greyed so no close can be started.
            if (info.isOpen) {
                requireView().findViewById<Button>(R.id.give_cash_button).setOnClickListener {
                    showDialog(info.cashBalanceStatuses.toTypedArray())
                }
            } else {
                requireView().findViewById<Button>(R.id.give_cash_button).apply {
                    isEnabled = false
                }

                requireView().findViewById<Button>(R.id.give_cash_button).background = ColorDrawable(
                    ContextCompat.getColor(requireContext(), R.color.dark_blue_grey_38))
            }
        }
    }

    fun showDialog(items: Array<CashBalanceStatuses>) {
        // Null descriptions become empty labels, so the label array stays index-aligned with items
        // and a tapped position maps straight back to its status.
        val item = items.map { it.description ?: "" }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        // This matches the checked index 0 passed below, so pressing OK without tapping uses the
        // first status; an empty items array throws here.
        reason = items[0].name
        builder.setSingleChoiceItems(item, 0) { _, position ->
                reason = items[position].name
            }
            .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                requireView().findViewById<Button>(R.id.give_cash_button).apply {
                    // The button is disabled and the cash set to zero before closeRoute finishes,
                    // so a second confirmation cannot start another close.
                    isEnabled = false
                }

                requireView().findViewById<Button>(R.id.give_cash_button).background = ColorDrawable(
                    ContextCompat.getColor(requireContext(), R.color.dark_blue_grey_38))

                requireView().findViewById<TextView>(R.id.cash_amount_textView).text = BigDecimal.ZERO.formatCurrency()

                // Tracking stops and the partial sync runs only after the close-route work has
                // completed.
                shiftInfoViewModel.closeRoute(reason) {
                    LocationWork.stopRouteTracking()
                    synchronization.partialSync()
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }
}
