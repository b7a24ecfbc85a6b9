/*
 * Gives view models a shared gateway to a fiscal cash register and to card acquiring. Each
 * register operation first runs throwExceptionIfIsNotConnected, which gets the fiscal service from
 * the provider, checks the link and connects once if needed. Only then does it await the device
 * call. The connection is built from the saved register type and connection type settings.
 * Acquiring login goes through the payment SDK controller and stores the resulting account in a
 * companion field shared by every instance.
 */
package com.landetro.express.viewmodel

import android.content.Context

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider
import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.Fiscal
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.Model
import com.landetro.express.fiscal.OfdChannel as FiscalOfdChannel
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.utils.DeviceType
import com.landetro.express.model.CashRegisterInfo

import ibox.pro.sdk.external.PaymentController
import ibox.pro.sdk.external.entities.Account

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

abstract class ExternalDevicesBaseViewModel(
    protected val externalDevicesProvider: ExternalDevicesProvider,
    protected val context: Context
) : CoroutineViewModel() {

    /**
     * Set only by initializeProvider. Members that read it without a connection check, such as
     * registerType or isShiftIsEnded, throw if no check has run before them.
     */
    private lateinit var fiscalService: Fiscal
    protected val settingsManager: CashRegisterSettingsProvider = externalDevicesProvider.settingsManager
    protected val acquiringSettings: AcquiringSettingsProvider = externalDevicesProvider.acquiringSettingsProvider


    /**
     * PaymentController.getInstance is fetched on the main dispatcher, so callers running on IO,
     * such as acquiringAuthorization, suspend while it switches.
     */
    protected suspend fun getPaymentController(): PaymentController = withContext(Dispatchers.Main) {
        PaymentController.getInstance()
    }

    protected val registerType: DeviceType
        get() = fiscalService.deviceType

    protected suspend fun checkConnectionOrTryConnect(): Boolean {
        // If connection to CashRegister already extant
        initializeProvider()

        // The current state is checked first so an open link is reused. Only when it reports false
        // is connect called, and the answer comes from a second connected query rather than from
        // connect itself.
        val connected = fiscalService.connected.await()
        if (connected) return true

        // If connection does not exist trying to connect
        fiscalService.connect(getConnection()).await()
        return fiscalService.connected.await()
    }

    // Create connection depending on CashRegisterType and ConnectionType
    private fun getConnection(): Connection {
        val cashRegisterType = settingsManager.cashRegisterType
        val connectionType = settingsManager.connectionType

        // AZUR accepts any connection. Both ATOL models wrap the transport with their model, OFD
        // channel and the two stored passwords. SHTRIH_NANO uses the bare transport, and any other
        // type throws IllegalStateException.
        return when (cashRegisterType) {
            CashRegisterType.AZUR -> Connection.any()
            CashRegisterType.ATOL_11F -> {
                val connection = chooseConnection(connectionType)
                Connection.generic(
                    connection,
                    Model.ATOL_11F,
                    settingsManager.ofdChannel.toFiscalOfdChannel(),
                    settingsManager.userPassword,
                    settingsManager.accessPassword
                )
            }
            CashRegisterType.ATOL_15F -> {
                val connection = chooseConnection(connectionType)
                Connection.generic(
                    connection,
                    Model.ATOL_15F,
                    settingsManager.ofdChannel.toFiscalOfdChannel(),
                    settingsManager.userPassword,
                    settingsManager.accessPassword
                )
            }
            CashRegisterType.SHTRIH_NANO -> chooseConnection(connectionType)
            else -> throw IllegalStateException("Device type is null")
        }
    }


    private fun chooseConnection(connectionType: ConnectionType): Connection = when (connectionType) {
        // A port string that is not a number becomes 0, so "5555" gives port 5555 but "abc" gives
        // 0.
        ConnectionType.TCP -> Connection.tcpip(settingsManager.ipAddress, settingsManager.port.toIntOrNull() ?: 0)
        ConnectionType.BLUETOOTH -> Connection.bluetooth(settingsManager.bluetoothDevice.macAddress)
        else -> throw IllegalStateException("Unsupported connection type")
    }


    /**
     * If the provider is not initialized, empty settings throw IllegalStateException before a
     * service is created. In every case fiscalService is then taken from getCashRegisterService.
     */
    private fun initializeProvider() {
        if (!externalDevicesProvider.isInitialize) {
            if (settingsManager.isEmptySettings) {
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

    protected suspend fun printZReport(cashierName: String, cashierINN: String) {
        throwExceptionIfIsNotConnected()
        fiscalService.printZ(cashierName, cashierINN).await()
    }

    protected suspend fun getRegisterInformation(): CashRegisterInfo {
        throwExceptionIfIsNotConnected()
        val deviceName = fiscalService.getDeviceName().await()
        val deviceSerial = fiscalService.getSerial().await()
        return CashRegisterInfo(deviceName, deviceSerial)
    }

    protected suspend fun printReceipt(cheque: Cheque): Receipt {
        throwExceptionIfIsNotConnected()
        return fiscalService.printCheque(cheque).await()
    }

    protected suspend fun getNextReceiptNumber(cashierName: String, cashierITN: String): Int {
        throwExceptionIfIsNotConnected()
        return fiscalService.getNextDocumentNumber(cashierName, cashierITN).await()
    }

    /**
     * Every print and query method calls this first, so each may trigger a connect attempt. Each
     * fails with FiscalConnectionException when the register stays unreachable.
     */
    internal suspend fun throwExceptionIfIsNotConnected() {
        if (!checkConnectionOrTryConnect())
            throw FiscalConnectionException("Problem with connection to cash register")
    }

    /**
     * Like registerType, this and the end-of-day and shift checks below read fiscalService
     * directly without a connection check.
     */
    protected fun isEndDateRequired(): Deferred<Boolean> = fiscalService.isEndDay()

    protected fun isEmptySettings(): Boolean = externalDevicesProvider.settingsManager.isEmptySettings

    protected fun dropFiscalService() {
        // Runs in the view model's coroutine scope and returns before the service is destroyed.
        launch { externalDevicesProvider.destroyCashRegisterService() }
    }

    protected suspend fun printText(strings: Array<String>){
        throwExceptionIfIsNotConnected()
        val res = fiscalService.printText(strings)
        // The value returned by printText is only logged at verbose level.
        Timber.v("Printer result: $res")
    }


    /**
     * Sets the credentials, then authenticates on IO. A null result means CONNECTION_LOST and an
     * invalid one INVALID_CREDENTIAL; otherwise the account is stored in acquiringAccount and OK
     * is returned.
     */
    protected fun acquiringAuthorization(): Deferred<AcquiringState> = async(Dispatchers.IO) {
        getPaymentController().setCredentials(acquiringSettings.login, acquiringSettings.password)
        val result = getPaymentController().auth(context)
        when {
            result == null -> AcquiringState.CONNECTION_LOST
            !result.isValid -> AcquiringState.INVALID_CREDENTIAL
            else -> {
                acquiringAccount = result.account
                AcquiringState.OK
            }
        }
    }

    suspend fun onIsEndDayRequired() = fiscalService.isEndDay().await()

    suspend fun isShiftIsEnded() = fiscalService.isShiftClosed().await()


    protected companion object {

        // Companion field, so one value is shared by all instances of every subclass and outlives
        // a single view model.
        var acquiringAccount: Account? = null

        // The when has no else branch, so adding a value to the settings OfdChannel needs a
        // matching mapping here before the code compiles.
        fun OfdChannel.toFiscalOfdChannel(): FiscalOfdChannel {
            return when (this) {
                OfdChannel.NONE -> FiscalOfdChannel.NONE
                OfdChannel.EthernetOverTransport -> FiscalOfdChannel.EthernetOverTransport
            }
        }
    }

    /**
     * Results reported by acquiringAuthorization; CANCEL is not produced by the code here.
     */
    enum class AcquiringState(){
        CONNECTION_LOST,
        INVALID_CREDENTIAL,
        CANCEL,
        OK
    }
}
