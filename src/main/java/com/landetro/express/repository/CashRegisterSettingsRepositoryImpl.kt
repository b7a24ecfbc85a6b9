/*
 * Persists cash register settings in a private SharedPreferences file, flattening them into string
 * entries on save and rebuilding them on load. Enum values are stored by name, and the OFD channel
 * by its channel name. On load they are parsed back with a fallback to NONE, so a missing or
 * unrecognized entry never makes getSettings throw. Each companion constant is a key in that one
 * file, so renaming a key loses the values already stored under it.
 */
package com.landetro.express.repository

import android.content.Context
import androidx.core.content.edit
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterSettings
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import timber.log.Timber

internal class CashRegisterSettingsRepositoryImpl(context: Context) : CashRegisterSettingsRepository {

    private companion object {

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val IP_ADDRESS_TAG = "ip_address"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val PORT_TAG = "port"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val BLUETOOTH_NAME_TAG = "bluetooth_name"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val BLUETOOTH_ADDRESS_TAG = "bluetooth_address"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val CASH_REGISTER_TYPE_TAG = "cash_register_type"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val CONNECTION_TYPE_TAG = "connection_type"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val ACCESS_PASSWORD_TAG = "accessPassword"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val USER_PASSWORD_TAG = "userPassword"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val OFD_CHANNEL_TAG = "ofdChannel"

        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val CASH_REGISTER_PREFERENCES = "cash_register_preferences"
    }

    /**
     * MODE_PRIVATE limits the file to this app, and every key below is read from and written to
     * this one file.
     */
    private val preferences = context.getSharedPreferences(CASH_REGISTER_PREFERENCES, Context.MODE_PRIVATE)

    override fun saveSettings(settings: CashRegisterSettings) {

        // The androidx edit extension batches all puts and applies them asynchronously by default.
        // The in-memory values update at once, so a following getSettings sees them.
        preferences.edit {
            putString(IP_ADDRESS_TAG, settings.ipAddress)
            putString(PORT_TAG, settings.port)
            putString(BLUETOOTH_NAME_TAG, settings.bluetoothDevice.name)
            putString(BLUETOOTH_ADDRESS_TAG, settings.bluetoothDevice.macAddress)
            // Types are stored by enum name so that getSettings can restore them with valueOf.
            putString(CASH_REGISTER_TYPE_TAG, settings.cashRegisterType.name)
            putString(CONNECTION_TYPE_TAG, settings.connectionType.name)
            putString(USER_PASSWORD_TAG, settings.userPassword)
            putString(ACCESS_PASSWORD_TAG, settings.accessPassword)
            // The channel is stored by channelName rather than enum name, and getSettings maps it
            // back by comparing known channel names.
            putString(OFD_CHANNEL_TAG, settings.ofdChannel.channelName)
        }
    }

    override fun getSettings(): CashRegisterSettings {
        // The defaults cover a missing key; orEmpty only satisfies the nullable return type.
        val ipAddress = preferences.getString(IP_ADDRESS_TAG, "").orEmpty()
        val port = preferences.getString(PORT_TAG, "").orEmpty()
        val bluetoothAddress = preferences.getString(BLUETOOTH_ADDRESS_TAG, "").orEmpty()
        val bluetoothName = preferences.getString(BLUETOOTH_NAME_TAG, "").orEmpty()
        val printerTypeName = preferences.getString(CASH_REGISTER_TYPE_TAG, CashRegisterType.NONE.name).orEmpty()
        val connectionTypeName = preferences.getString(CONNECTION_TYPE_TAG, ConnectionType.NONE.name).orEmpty()
        // These defaults apply whenever no password was saved; the elvis repeats them only for the
        // nullable return type.
        val userPassword = preferences.getString(USER_PASSWORD_TAG, "30") ?: "30"
        val accessPassword = preferences.getString(ACCESS_PASSWORD_TAG, "0") ?: "0"

        val ofdChannelName = preferences.getString(OFD_CHANNEL_TAG, OfdChannel.NONE.channelName) ?: OfdChannel.NONE.channelName

        // valueOf throws for an unknown name, for example a value saved under a since-renamed
        // constant. The exception is logged at info level and NONE is used.
        val printerType = try {
            CashRegisterType.valueOf(printerTypeName)
        } catch (exception: Exception) {
            Timber.i(exception)

            CashRegisterType.NONE
        }

        // Same fallback to NONE for an unknown connection type name.
        val connection = try {
            ConnectionType.valueOf(connectionTypeName)
        } catch (exception: Exception) {
            Timber.i(exception)

            ConnectionType.NONE
        }

        // Only the NONE and EthernetOverTransport channel names are matched; any other stored
        // string becomes NONE.
        val ofdChannel = when (ofdChannelName) {
            OfdChannel.NONE.channelName -> OfdChannel.NONE
            OfdChannel.EthernetOverTransport.channelName -> OfdChannel.EthernetOverTransport
            else -> OfdChannel.NONE
        }

        // Bluetooth name and address are rebuilt into one BluetoothDevice, and both are empty when
        // nothing was saved.
        return CashRegisterSettings(
            ipAddress = ipAddress,
            port = port,
            bluetoothDevice = BluetoothDevice(name = bluetoothName, macAddress = bluetoothAddress),
            cashRegisterType = printerType,
            connectionType = connection,
            ofdChannel = ofdChannel,
            accessPassword = accessPassword,
            userPassword = userPassword
        )
    }
}
