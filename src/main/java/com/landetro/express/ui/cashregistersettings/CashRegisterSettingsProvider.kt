/*
 * Read and write contract for the cash register settings. Each value is exposed as a read-only
 * property and changed through a matching setter that returns the provider, so updates can be
 * chained. Saving is a separate writeSettings step rather than part of any setter. isEmptySettings
 * reports whether anything is set.
 */
package com.landetro.express.ui.cashregistersettings

import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel

/**
 * Setters return the provider so that calls can be chained
 */
interface CashRegisterSettingsProvider {

    val bluetoothDevice: BluetoothDevice
    val cashRegisterType: CashRegisterType
    val ipAddress: String
    val port: String
    val connectionType: ConnectionType
    val ofdChannel: OfdChannel
    val accessPassword: String
    val userPassword: String

    fun isEmptySettings(): Boolean

    fun setBluetoothDevice(device: BluetoothDevice): CashRegisterSettingsProvider

    fun setCashRegisterType(registerType: CashRegisterType): CashRegisterSettingsProvider

    fun setIpAddress(ipString: String): CashRegisterSettingsProvider

    fun setPort(port: String): CashRegisterSettingsProvider

    fun setConnectionType(connectionType: ConnectionType): CashRegisterSettingsProvider

    fun setOfdChannel(ofdChannel: OfdChannel): CashRegisterSettingsProvider

    fun setAccessPassword(password: String): CashRegisterSettingsProvider

    fun setUserPassword(password: String): CashRegisterSettingsProvider

    fun writeSettings()
}
