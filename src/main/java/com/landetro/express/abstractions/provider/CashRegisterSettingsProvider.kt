/*
 * Describes cash register connection settings as read-only properties that are changed only
 * through setters. Each setter returns the provider, so calls can be chained. writeSettings takes
 * no arguments, so it can only act on values the setters have already stored in the provider.
 * Callers should therefore call it after the setters.
 */
package com.landetro.express.abstractions.provider

import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel

interface CashRegisterSettingsProvider {

    val bluetoothDevice: BluetoothDevice
    val connectionType: ConnectionType
    val port: String
    val ipAddress: String
    val accessPassword: String
    val cashRegisterType: CashRegisterType
    val userPassword: String
    val ofdChannel: OfdChannel
    val isEmptySettings: Boolean

    /**
     * Returns the provider itself so that calls can be chained, for example
     * setPort(p).setIpAddress(ip).writeSettings().
     */
    fun setPort(port: String): CashRegisterSettingsProvider
    fun setIpAddress(ipString: String): CashRegisterSettingsProvider
    fun setUserPassword(password: String): CashRegisterSettingsProvider
    fun setCashRegisterType(registerType: CashRegisterType): CashRegisterSettingsProvider
    fun setAccessPassword(password: String): CashRegisterSettingsProvider
    fun setOfdChannel(ofdChannel: OfdChannel): CashRegisterSettingsProvider
    fun setConnectionType(connectionType: ConnectionType): CashRegisterSettingsProvider
    fun setBluetoothDevice(device: BluetoothDevice): CashRegisterSettingsProvider
    /**
     * Ends a setter chain and acts only on values already stored through the setters.
     */
    fun writeSettings()
}
