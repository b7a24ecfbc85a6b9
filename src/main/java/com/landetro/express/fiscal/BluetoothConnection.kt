package com.landetro.express.fiscal

/**
 * A register reached over Bluetooth by its MAC [address].
 */
class BluetoothConnection(val address: String) : Connection()
