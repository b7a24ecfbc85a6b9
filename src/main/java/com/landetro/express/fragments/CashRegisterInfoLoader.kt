/*
 * Loads cash register details through the view model inside waitDialog and shows them in the
 * fragment's name and serial-number text fields.
 */
package com.landetro.express.fragments

import android.widget.TextView
import com.landetro.express.R

internal suspend fun DevicesSettingsFragment.loadCashRegisterInfo() {
    waitDialog(requireActivity(), progressDialog) {
        val cashRegisterInformation = externalDevicesViewModel.getCashRegisterInformation()
        // view!! throws if the fragment has no view when this block runs.
        val name = view!!.findViewById(R.id.cash_register_name) as TextView
        val serialNumber = view!!.findViewById(R.id.cash_register_serial_number) as TextView
        setDeviceInformation(name, serialNumber, cashRegisterInformation)
    }
}
