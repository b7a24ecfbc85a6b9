/*
 * Callback invoked with a Bluetooth device that is already paired.
 */
package com.landetro.express.activities

import android.bluetooth.BluetoothDevice

internal interface DevicePairedCallback {

    fun deviceAlreadyPaired(device: BluetoothDevice)

}
