/*
 * A base view model that drives a fiscal cash register through a Fiscal service obtained from
 * ExternalDevicesProvider. Most device operations first call throwExceptionIfIsNotConnected, which
 * obtains the service and, if it is not connected, connects it with a Connection built from the
 * saved cash register settings, then awaits the Deferred the service returns. Only
 * initializeProvider assigns fiscalService. Members that skip that check (registerType,
 * isEndDateRequired, onIsEndDayRequired, isShiftIsEnded) therefore rely on a checked call having
 * run first.
 */
package com.landetro.express.base

import android.content.Context

import com.landetro.express.abstractions.AcquiringSettingsProvider
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.Fiscal
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.Model
import com.landetro.express.fiscal.OfdChannel
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.utils.DeviceType
import com.landetro.express.model.CashRegisterInfo
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseExternalDevicesViewModel constructor(
    protected val externalDevicesProvider: ExternalDevicesProvider,
    val context: Context,
    protected val preference: Preference
) : BaseCoroutineViewModel() {

    /**
     * Because this is lateinit, reading it before initializeProvider has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fiscalService: Fiscal

    protected val settingsManager: CashRegisterSettingsProvider = externalDevicesProvider.settingsManager
    protected val acquiringSettings: AcquiringSettingsProvider? = externalDevicesProvider.acquiringSettingsProvider

    /**
     * Reads the service directly with no connection check, so it needs a prior checked call.
     */
    protected val registerType: DeviceType
        get() = fiscalService.getDeviceType()

    /**
     * Read on every access, so a changed preference applies to the next printReceipt call.
     */
    private val isUseFfdOnePointTwoEnabled: Boolean
        get() = preference.getValueBoolean("USE_FFD_1_2")

    protected companion object {
        private const val TAG = "BaseExternalDevicesVM"

        // The when has no else branch, so a new constant in the settings enum will not compile
        // until it is mapped here.
        fun com.landetro.express.core.entities.cashregister.OfdChannel.toFiscalOfdChannel(): OfdChannel {
            return when (this) {
                com.landetro.express.core.entities.cashregister.OfdChannel.NONE -> OfdChannel.NONE
                com.landetro.express.core.entities.cashregister.OfdChannel.EthernetOverTransport -> OfdChannel.EthernetOverTransport
            }
        }
    }


    /**
     * The returned value comes from a second getConnected query, not from connect itself.
     * Exceptions from initializeProvider or getConnection propagate to the caller.
     */
    protected suspend fun checkConnectionOrTryConnect(): Boolean {
        initializeProvider()
        if (fiscalService.getConnected().await()) {
            return true
        }
        fiscalService.connect(getConnection()).await()
        return fiscalService.getConnected().await()
    }

    private fun getConnection(): Connection {
        val cashRegister = settingsManager.cashRegisterType
        val connection = settingsManager.connectionType

        // Both ATOL models wrap the transport in a generic connection that carries the model, OFD
        // channel and passwords. SHTRIH_NANO uses the bare transport, and any other type throws
        // IllegalStateException.
        return when (cashRegister) {
            CashRegisterType.ATOL_11F -> {
                val connect = chooseConnection(connection)
                val ofd = settingsManager.ofdChannel.toFiscalOfdChannel()
                val userPassword = settingsManager.userPassword
                val accessPassword = settingsManager.accessPassword

                Connection.generic(
                    connect, Model.ATOL_11F, ofd, userPassword, accessPassword
                )
            }
            CashRegisterType.ATOL_15F -> {
                val connect = chooseConnection(connection)
                val ofd = settingsManager.ofdChannel.toFiscalOfdChannel()
                val userPassword = settingsManager.userPassword
                val accessPassword = settingsManager.accessPassword

                Connection.generic(
                    connect, Model.ATOL_15F, ofd, userPassword, accessPassword
                )
            }
            CashRegisterType.SHTRIH_NANO -> {
                chooseConnection(connection)
            }
            else -> throw IllegalStateException("Device type is null")
        }
    }

    private fun chooseConnection(connectionType: ConnectionType): Connection =
        when (connectionType) {
            ConnectionType.TCP -> {
                val address = settingsManager.ipAddress
                // A port string that is not an integer, for example "abc" or an empty string,
                // becomes 0 here instead of failing.
                val port = settingsManager.port.toIntOrNull() ?: 0
                Connection.tcpip(address, port)
            }
            ConnectionType.BLUETOOTH -> {
                val macAddress = settingsManager.bluetoothDevice.macAddress
                Connection.bluetooth(macAddress)
            }
            else -> throw IllegalStateException("Unsupported connection type")
        }


    private fun initializeProvider() {
        if (!externalDevicesProvider.isInitialize) {
            if (settingsManager.isEmptySettings()) {
                throw IllegalStateException("Cash register settings is empty")
            }
            fiscalService = externalDevicesProvider.createCashRegisterService().getCashRegisterService()
        }

        fiscalService = externalDevicesProvider.getCashRegisterService()
    }

    protected suspend fun printXReport() {
        throwExceptionIfIsNotConnected()
        fiscalService.printX().await()
    }

    protected suspend fun printZReport(cashierName: String?, cashierINN: String?) {
        throwExceptionIfIsNotConnected()
        // Null cashier name or INN values are sent as empty strings.
        fiscalService.printZ(cashierName ?: "", cashierINN ?: "").await()
    }

    protected suspend fun getRegisterInformation(): CashRegisterInfo {
        throwExceptionIfIsNotConnected()
        val deviceName = fiscalService.getDeviceName().await()
        val serial = fiscalService.getSerial().await()
        return CashRegisterInfo(deviceName, serial)
    }

    suspend fun printReceipt(cheque: Cheque): Receipt {
        throwExceptionIfIsNotConnected()

        // With the preference off, FFD_UNKNOWN is passed instead of a concrete version.
        val ffdVersion = if (this.isUseFfdOnePointTwoEnabled) {
            FfdVersion.FFD_1_2
        } else {
            FfdVersion.FFD_UNKNOWN
        }
        Timber.tag(TAG).i("Invoke printReceipt() with ffdVersion=$ffdVersion")
        return fiscalService.printCheque(cheque, ffdVersion).await()
    }

    protected suspend fun getNextReceiptNumber(cashierName: String?, cashierITN: String?): Int {
        throwExceptionIfIsNotConnected()
        // Null cashier values become empty strings, as in printZReport.
        return fiscalService.getNextDocumentNumber(cashierName ?: "", cashierITN ?: "").await()
    }

    internal suspend fun throwExceptionIfIsNotConnected() {
        if (!checkConnectionOrTryConnect()) {
            throw FiscalConnectionException("Problem with connection to cash register")
        }
    }

    /**
     * Returns the Deferred without awaiting it and without any connection check.
     */
    protected fun isEndDateRequired(): Deferred<Boolean> = fiscalService.isEndDay()

    protected fun isEmptySettings(): Boolean = externalDevicesProvider.settingsManager.isEmptySettings()

    /**
     * Destruction runs asynchronously in a launched coroutine. The field keeps its old reference
     * until initializeProvider replaces it.
     */
    protected fun dropFiscalService() {
        launch {
            externalDevicesProvider.destroyCashRegisterService()
        }
    }

    protected suspend fun printText(strings: Array<String>) {
        throwExceptionIfIsNotConnected()
        // Logs whatever the service returns for the print, without checking it.
        Timber.v("Printer result: ${fiscalService.printText(strings).await()}")
    }

    /**
     * Performs no connection check, unlike isEndDateRequired's callers that await.
     */
    suspend fun onIsEndDayRequired(): Boolean {
        return fiscalService.isEndDay().await()
    }

    /**
     * Also skips the connection check and reads the service field directly.
     */
    suspend fun isShiftIsEnded(): Boolean {
        return fiscalService.isShiftClosed().await()
    }

    suspend fun getFfdVersion(): FfdVersion {
        throwExceptionIfIsNotConnected()
        return fiscalService.getFfdVersionAsync().await()
    }

    enum class AcquiringState{
        CONNECTION_LOST,
        INVALID_CREDENTIAL,
        CANCEL,
        OK
    }
}
