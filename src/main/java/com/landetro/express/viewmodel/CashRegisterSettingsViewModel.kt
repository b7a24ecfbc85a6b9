/*
 * Exposes the cash register connection settings as properties that read from and write to
 * settingsManager. Malformed IP addresses and ports are rejected before they are stored, while
 * empty strings skip validation so a field can be cleared. writeDeviceSettings is a separate call
 * that asks settingsManager to write its settings. The companion validators can be used without an
 * instance.
 */
package com.landetro.express.viewmodel

import android.content.Context
import androidx.core.util.PatternsCompat
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel

/**
 * ViewModel для настроек кассовых аппаратов
 */
class CashRegisterSettingsViewModel(
    context: Context,
    externalDevicesProvider: ExternalDevicesProvider
): ExternalDevicesBaseViewModel(externalDevicesProvider, context){

    var bluetoothDevice: BluetoothDevice
        set(value) {settingsManager.setBluetoothDevice(value)}
        get() = settingsManager.bluetoothDevice

    /**
     * IP адрес подключаемого устройства
     * @throws IllegalArgumentException если в качестве адреса передана не строка IP адреса
     */
    var deviceIpAddress: String
        @Throws(IllegalArgumentException::class)
        set(value) {
            // Validation is skipped for an empty value. Otherwise the whole string must match the
            // IP pattern, and if it does not, the exception is thrown before anything is passed to
            // settingsManager.
            value.let { if (it.isNotEmpty() && !validateIpAddress(it)) throw IllegalArgumentException("$value is not ip address") }
            settingsManager.setIpAddress(value)
        }
        get() = settingsManager.ipAddress

    /**
     * тип кассового устройства
     */
    var deviceType: CashRegisterType
        set(value) {settingsManager.setCashRegisterType(value)}
        get() = settingsManager.cashRegisterType

    /**
     * сетевой порт для подключения устройства
     * @throws IllegalArgumentException если порт не попадает в диапазон (0 - 65535)
     */
    var port: String
        @Throws(IllegalArgumentException::class)
        set(value) {
            // Uses the same rule as the IP address: "" is stored, "8080" passes, and "70000" or
            // "abc" throw without changing the stored port.
            value.let { if (it.isNotEmpty() && !validatePort(it)) throw IllegalArgumentException("Incorrect port $value") }
            settingsManager.setPort(value)
        }
        get() = settingsManager.port

    /**
     * тип подключения устройства
     */
    var connectionType: ConnectionType
        set(p) = settingsManager.setConnectionType(p)
        get() = settingsManager.connectionType

    var ofdChannel: OfdChannel
        set(p) = settingsManager.setOfdChannel(p)
        get() = settingsManager.ofdChannel

    var accessPassword: String
        set(p) = settingsManager.setAccessPassword(p)
        get() = settingsManager.accessPassword

    var userPassword: String
        set(p) = settingsManager.setUserPassword(p)
        get() = settingsManager.userPassword

    fun writeDeviceSettings() {
        settingsManager.writeSettings()
    }

    fun isNotEmptySettings(): Boolean {
        return !isEmptySettings()
    }

    companion object {
        private val ipAddressPattern = PatternsCompat.IP_ADDRESS

        fun validateIpAddress(ipAddress: String): Boolean {
            return ipAddressPattern.matcher(ipAddress).matches()
        }

        fun validatePort(port: String): Boolean {
            // Non-numeric text makes toIntOrNull return null, which gives false. A number must
            // fall in 0 to 65535 inclusive.
            return port.toIntOrNull()?.let { it in 0..0xFFFF } ?: false
        }
    }
}
