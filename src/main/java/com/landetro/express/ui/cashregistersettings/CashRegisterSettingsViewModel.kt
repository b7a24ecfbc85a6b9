/*
 * Exposes each cash register setting as a property that reads and writes through the inherited
 * settingsManager, adding format checks for the IP address and port. The settings activity assigns
 * the properties one at a time and calls writeDeviceSettings once on Apply. The disconnected
 * fragment uses isNotEmptySettings to decide whether to move on.
 */
package com.landetro.express.ui.cashregistersettings

import android.content.Context

import androidx.core.util.PatternsCompat

import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.base.BaseExternalDevicesViewModel
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel

/**
 * Для работы с настройками с экрана настроек кассы
 */
class CashRegisterSettingsViewModel(context: Context, externalDevicesProvider: ExternalDevicesProvider, preference: Preference)
    : BaseExternalDevicesViewModel(externalDevicesProvider, context, preference) {

    companion object {
        private val ipAddressPattern = PatternsCompat.IP_ADDRESS

        fun validateIpAddress(ipAddress: String): Boolean {
            return ipAddressPattern.matcher(ipAddress).matches()
        }

        /**
         * Non-numeric text fails the conversion and returns false. Otherwise the range is checked,
         * so 8080 and 0 pass while -1 and 70000 fail.
         */
        fun validatePort(port: String): Boolean {
            val integer = port.toIntOrNull() ?: return false
            return integer in 0..65535
        }
    }

    var bluetoothDevice: BluetoothDevice
        get() = settingsManager.bluetoothDevice
        set(value) {
            settingsManager.setBluetoothDevice(value)
        }

    var deviceIpAddress: String
        get() = settingsManager.ipAddress
        set(value) {
            // An empty value passes through and clears the address. Any other invalid value throws
            // IllegalArgumentException, which is why callers check it first.
            if (value.isNotEmpty() && !validateIpAddress(value)) throw IllegalArgumentException("$value is not ip address")
            settingsManager.setIpAddress(value)
        }

    var deviceType: CashRegisterType
        get() = settingsManager.cashRegisterType
        set(value) {
            settingsManager.setCashRegisterType(value)
        }

    var port: String
        get() = settingsManager.port
        set(value) {
            // Same rule as the address: an empty value passes, and any other invalid port throws.
            if (value.isNotEmpty() && !validatePort(value)) throw IllegalArgumentException("Incorrect port $value")
            settingsManager.setPort(value)
        }

    var connectionType: ConnectionType
        get() = settingsManager.connectionType
        set(value) {
            settingsManager.setConnectionType(value)
        }

    var ofdChannel: OfdChannel
        get() = settingsManager.ofdChannel
        set(value) {
            settingsManager.setOfdChannel(value)
        }

    var accessPassword: String
        get() = settingsManager.accessPassword
        set(value) {
            settingsManager.setAccessPassword(value)
        }

    var userPassword: String
        get() = settingsManager.userPassword
        set(value) {
            settingsManager.setUserPassword(value)
        }

    fun writeDeviceSettings() {
        settingsManager.writeSettings()
    }

    fun isNotEmptySettings(): Boolean = !isEmptySettings()
}
