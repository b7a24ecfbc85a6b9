/*
 * Handles a click that prints a Z report directly on the click thread, with no coroutine or
 * progress dialog. It asks the view model whether a Garvera session is open, prints if so, and
 * reports every problem by toast.
 */
package com.landetro.express.fragments

import android.view.View
import com.landetro.express.R
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.toast
import timber.log.Timber

internal class PrintZClickListener(private val fragment: DevicesSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // Z report is printed only while an Garvera session is open; otherwise the user is told
            // the shift is closed.
            if (fragment.externalDevicesViewModel.isGarveraSessionOpen(fragment.requireActivity())) {
                // Failures passed to the callback are shown as the print-problem text, a colon and
                // the message. The callback's second argument is ignored.
                fragment.externalDevicesViewModel.printZGarvera(fragment.requireActivity()) { message, _ ->
                    toast(
                        fragment.requireContext(),
                        "${fragment.requireActivity().getText(R.string.print_problem)}: $message"
                    )
                }
            } else {
                toast(fragment.requireContext(), R.string.cash_register_shift_closed, 1)
            }
        } catch (exception: FiscalException) {
            // Exceptions thrown synchronously by the session check or the print call end up here.
            // FiscalException gets its own message and anything else gets a generic one.
            Timber.e(exception)
            toast(fragment.requireContext(), getExceptionMessage(exception, fragment.requireContext()))
        } catch (exception: Exception) {
            Timber.e(exception)
            toast(fragment.requireContext(), R.string.unexpected_exception)
        }
    }
}
