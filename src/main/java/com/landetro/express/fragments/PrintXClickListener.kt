/*
 * Handles a click by printing an X report in a coroutine, with the fragment's progress dialog
 * shown during the call and a toast if printing fails.
 */
package com.landetro.express.fragments

import android.view.View
import com.landetro.express.R
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PrintXClickListener(private val fragment: DevicesSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The main dispatcher keeps the progress dialog and toast updates on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            fragment.progressDialog.setMessage(fragment.getString(R.string.printing_x_report))
            fragment.progressDialog.show()
            try {
                fragment.externalDevicesViewModel.printX()
            } catch (exception: FiscalException) {
                // FiscalException is caught before Exception so that getExceptionMessage can show
                // its specific message. Any other exception shows the generic unexpected-exception
                // text.
                Timber.e(exception)
                toast(fragment.requireContext(), getExceptionMessage(exception, fragment.requireContext()))
            } catch (exception: Exception) {
                Timber.e(exception)
                toast(fragment.requireContext(), R.string.unexpected_exception)
            } finally {
                // The progress dialog is closed whatever the outcome of printing
                fragment.progressDialog.cancel()
            }
        }
    }
}
