/*
 * Lets device rows report a tapped, already bonded device to their host.
 */
package com.landetro.express.ui.bluetooth

import android.bluetooth.BluetoothDevice

interface DevicePairedCallback {

    fun deviceAlreadyPaired(device: BluetoothDevice)

}
