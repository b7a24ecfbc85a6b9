/*
 * Handles a click by checking the cash register connection through the fragment's view model, then
 * loading the device information into the fragment's name and serial number views and toasting the
 * result, all inside the fragment's waitDialog block.
 */
package com.landetro.express.fragments

import android.content.Context
import android.view.View
import android.widget.TextView
import com.landetro.express.R
import com.landetro.express.utils.ui.extension.toast
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CashRegisterConnectClickListener(
    private val fragment: DevicesSettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Tied to the view lifecycle, so the job is cancelled once the fragment's view is
        // destroyed; Main keeps the view lookups and toasts on the UI thread.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            fragment.waitDialog(fragment.requireActivity(), fragment.progressDialog) {
                val connected = fragment.externalDevicesViewModel.checkConnection()
                if (!connected) {
                    fragment.requireActivity().toast(R.string.cash_register_disconnected)
                    // Leaves only the waitDialog lambda, so no device information is requested and
                    // the connected toast never shows.
                    return@waitDialog
                }

                val deviceInformationResponse = fragment.externalDevicesViewModel.getCashRegisterInformation()
                // The views are looked up through requireView, which throws if the fragment has no
                // view.
                val nameView = fragment.requireView().findViewById<TextView>(R.id.cash_register_name)
                val serialNumberView = fragment.requireView().findViewById<TextView>(R.id.cash_register_serial_number)
                fragment.setDeviceInformation(nameView, serialNumberView, deviceInformationResponse)

                fragment.requireActivity().toast(R.string.cash_register_connected)
            }
        }
    }
}
