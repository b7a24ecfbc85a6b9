/*
 * Bundles what is needed to reach a cash register: IP address and port, Bluetooth device, register
 * model, connection type, OFD channel and passwords.
 */
package com.landetro.express.core.entities.cashregister

data class CashRegisterSettings(
    val ipAddress: String,
    val port: String,
    val bluetoothDevice: BluetoothDevice,
    val cashRegisterType: CashRegisterType,
    val connectionType: ConnectionType,
    val ofdChannel: OfdChannel = OfdChannel.NONE,
    val accessPassword: String = "0",
    val userPassword: String = "30"
) {

    companion object {
        /**
         * Only the first five fields are set here, so the "empty" settings still carry
         * OfdChannel.NONE and the default non-blank passwords.
         */
        fun emptyInstance() = CashRegisterSettings(
            "",
            "",
            BluetoothDevice.emptyInstance(),
            CashRegisterType.NONE,
            ConnectionType.NONE
        )
    }

}
