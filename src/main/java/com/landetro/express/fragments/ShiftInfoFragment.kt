/*
 * Shows the shift's cash sum and lets the user hand the cash in by choosing a reason in a
 * single-choice dialog. onCreateView injects dependencies and gets the view model before inflating
 * the layout. onActivityCreated registers a state callback that fills in the amount and either
 * wires or disables the give-cash button. Confirming the dialog greys out the button, shows zero,
 * and asks the view model to close the route with the chosen reason.
 */
package com.landetro.express.fragments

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

import com.landetro.express.LandetroExpressAppBase.Companion.getLandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.utils.formatCurrency
import com.landetro.express.viewmodel.ShiftInfoViewModel

import java.math.BigDecimal

import javax.inject.Inject

class ShiftInfoFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = ShiftInfoFragment()
    }

    private lateinit var shiftInfoViewModel: ShiftInfoViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var synchronization: Synchronization

    /**
     * Reason picked in the dialog; reset to the first item each time the dialog opens.
     */
    private var reason: CashBalanceStatusEnum = CashBalanceStatusEnum.UNKNOWN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the next line, because viewModelFactory is lateinit and reading it
        // uninjected throws.
        getLandetroExpressAppBase().graph.inject(this)
        shiftInfoViewModel = ViewModelProviders.of(this, viewModelFactory)[ShiftInfoViewModel::class.java]
        return inflater.inflate(R.layout.shift_info_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each state rewrites the amount; for an open shift the click listener is replaced, so the
        // dialog lists that state's statuses.
        shiftInfoViewModel.setViewState { state ->
            view!!.findViewById<TextView>(R.id.cash_amount_textView).text = state.cashSum.formatCurrency()
            if (state.isOpen) {
                view!!.findViewById<Button>(R.id.give_cash_button).setOnClickListener {
                    showDialog(state.cashBalanceStatuses.toTypedArray())
                }
            } else {
                // Closed shift: the button is disabled and given the same grey background used
                // after confirming.
                view!!.findViewById<Button>(R.id.give_cash_button).apply {
                    isEnabled = false
                    background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey_38))
                }
            }
        }
    }

    private fun showDialog(items: Array<CashBalanceStatuses>) {
        // Null descriptions become empty rows, so row indexes still match items.
        val charSequenceItems = items.map { it.description ?: "" }.toTypedArray()

        val builder = AlertDialog.Builder(requireContext())
        // Matches the preselected row 0, so pressing OK without tapping submits items[0]; items
        // must be non-empty.
        reason = items[0].name
        builder.setSingleChoiceItems(charSequenceItems, 0) { _, which ->
            reason = items[which].name
        }
                .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                    view!!.findViewById<Button>(R.id.give_cash_button).apply {
                        isEnabled = false
                        background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey_38))
                    }
                    view!!.findViewById<TextView>(R.id.cash_amount_textView).text = BigDecimal.ZERO.formatCurrency()

                    // The lambda passed here calls partialSync.
                    shiftInfoViewModel.closeRoute(reason) {
                        synchronization.partialSync()
                    }
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
        builder.create().show()
    }
}
