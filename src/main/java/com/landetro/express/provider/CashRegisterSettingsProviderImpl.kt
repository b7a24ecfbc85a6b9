/*
 * Holds cash register settings in memory as an editable copy, loaded from the get use case when
 * the object is built. Setters check input where needed, change only the in-memory fields and
 * return the same instance so calls can be chained. Nothing is saved until writeSettings passes
 * every field to the save use case and then reloads them through the get use case. Getters read
 * the in-memory fields, so unsaved edits are already visible to callers before writeSettings runs.
 */
package com.landetro.express.provider

import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterSettings
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase

import java.net.Inet4Address
import java.net.UnknownHostException

import timber.log.Timber

class CashRegisterSettingsProviderImpl(
    private val getSettingsUseCase: GetCashRegisterSettingsUseCase,
    private val saveCashRegisterSettingsUseCase: SaveCashRegisterSettingsUseCase
) : CashRegisterSettingsProvider {

    /**
     * Assigned by updateSettings from the init block; reading this or another lateinit field
     * before that assignment throws.
     */
    private lateinit var cashRegisterIp: String

    private lateinit var cashRegisterPort: String

    private var bluetoothDeviceTemp: BluetoothDevice = BluetoothDevice.emptyInstance()

    private lateinit var registerType: CashRegisterType

    private lateinit var cashRegisterConnectionType: ConnectionType

    private var accessPasswordTemp: String = ""

    private var userPasswordTemp: String = ""

    private var ofdChannelTemp: OfdChannel = OfdChannel.NONE

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the fields;
     * above them, the defaults such as "" and OfdChannel.NONE would overwrite the loaded values.
     */
    init {
        getSettingsUseCase
            .invoke(Unit)
            .run(::updateSettings)
    }

    override val ipAddress: String get() = cashRegisterIp

    override val port: String get() = cashRegisterPort

    override val bluetoothDevice: BluetoothDevice get() = bluetoothDeviceTemp

    override val cashRegisterType: CashRegisterType get() = registerType

    override val connectionType: ConnectionType get() = cashRegisterConnectionType

    /**
     * True only when address, port, device, type and connection are all blank or NONE; passwords
     * and the OFD channel are not checked, so settings holding only a password still count as
     * empty.
     */
    override fun isEmptySettings(): Boolean = cashRegisterIp.isEmpty()
            && cashRegisterPort.isEmpty()
            && bluetoothDeviceTemp.isEmpty()
            && registerType == CashRegisterType.NONE
            && cashRegisterConnectionType == ConnectionType.NONE

    override val accessPassword: String get() = accessPasswordTemp

    override val userPassword: String get() = userPasswordTemp

    override val ofdChannel: OfdChannel get() = ofdChannelTemp

    override fun setIpAddress(ipString: String): CashRegisterSettingsProvider {
        // An empty string clears the address without any lookup.
        if (ipString.isEmpty()) {
            cashRegisterIp = ""
            return this
        }

        // getByName also accepts a host name that resolves, and that lookup may go over the
        // network; on failure the exception is logged and rethrown, and the previous address is
        // kept.
        try {
            Inet4Address.getByName(ipString)
            cashRegisterIp = ipString
        } catch (e: UnknownHostException) {
            Timber.d(e)
            throw e
        }
        return this
    }

    override fun setAccessPassword(password: String): CashRegisterSettingsProvider {
        accessPasswordTemp = password
        return this
    }

    override fun setUserPassword(password: String): CashRegisterSettingsProvider {
        userPasswordTemp = password
        return this
    }

    override fun setOfdChannel(ofdChannel: OfdChannel): CashRegisterSettingsProvider {
        ofdChannelTemp = ofdChannel
        return this
    }

    override fun setPort(port: String): CashRegisterSettingsProvider {
        if (port.isEmpty()) {
            cashRegisterPort = ""
            return this
        }

        // For example "8080" parses to 8080, passes the range check and is stored as the original
        // string, while "abc" or "70000" throws and leaves the previous port in place.
        val portInt = port.toIntOrNull() ?: throw IllegalArgumentException("Port is not a number")

        if (portInt < 0 || 65535 < portInt) {
            throw IllegalArgumentException("Port doesn't contain in range 0..65535")
        }

        cashRegisterPort = port
        return this
    }

    override fun setBluetoothDevice(device: BluetoothDevice): CashRegisterSettingsProvider {
        bluetoothDeviceTemp = device
        return this
    }

    override fun setCashRegisterType(registerType: CashRegisterType): CashRegisterSettingsProvider {
        this.registerType = registerType
        return this
    }

    override fun setConnectionType(connectionType: ConnectionType): CashRegisterSettingsProvider {
        cashRegisterConnectionType = connectionType
        return this
    }

    /**
     * Saves a snapshot of the current fields, then reloads them, so the in-memory state matches
     * what the get use case returns after the save.
     */
    override fun writeSettings() {
        CashRegisterSettings(
            cashRegisterIp,
            cashRegisterPort,
            bluetoothDeviceTemp,
            registerType,
            cashRegisterConnectionType,
            ofdChannelTemp,
            accessPasswordTemp,
            userPasswordTemp
        ).also {
            saveCashRegisterSettingsUseCase.invoke(it)
        }.run {
            getSettingsUseCase
                .invoke(Unit)
                .run(::updateSettings)
        }
    }

    /**
     * Copies every field of the loaded settings over the in-memory state, which discards any
     * unsaved edits.
     */
    private fun updateSettings(cashRegisterSettings: CashRegisterSettings) {
        cashRegisterIp = cashRegisterSettings.ipAddress
        cashRegisterPort = cashRegisterSettings.port
        bluetoothDeviceTemp = cashRegisterSettings.bluetoothDevice
        registerType = cashRegisterSettings.cashRegisterType
        cashRegisterConnectionType = cashRegisterSettings.connectionType
        accessPasswordTemp = cashRegisterSettings.accessPassword
        userPasswordTemp = cashRegisterSettings.userPassword
        ofdChannelTemp = cashRegisterSettings.ofdChannel
    }
}
