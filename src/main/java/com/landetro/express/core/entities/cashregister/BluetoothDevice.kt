/*
 * Holds a Bluetooth device's name and MAC address; a blank MAC marks the emptyInstance
 * placeholder.
 */
package com.landetro.express.core.entities.cashregister

data class BluetoothDevice(
    val name: String,
    val macAddress: String
) {
    companion object {
        fun emptyInstance() = BluetoothDevice("","")
    }

    fun isEmpty() = macAddress.isEmpty()
}
