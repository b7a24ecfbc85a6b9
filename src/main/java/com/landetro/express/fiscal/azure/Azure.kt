/*
 * Wraps another Fiscal and reports itself as the AZURE device type, passing almost every call
 * straight to the wrapped instance. Only two paths add logic. Connect narrows the incoming
 * connection to TCP/IP before delegating. The printCheque overload with an electronically flag
 * works only when the wrapped device is a FiscalShtrih. All other results are the wrapped device's
 * own Deferred values, so their timing and failures follow that device.
 */
package com.landetro.express.fiscal.azure

import com.landetro.express.fiscal.AnyConnection
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.Fiscal
import com.landetro.express.fiscal.FiscalAzure
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.fiscal.FiscalNotSupportedConnectionException
import com.landetro.express.fiscal.FiscalShtrih
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.TaxSystem
import com.landetro.express.fiscal.TcpipConnection
import com.landetro.express.fiscal.utils.DeviceType

import kotlinx.coroutines.Deferred

import org.joda.time.LocalDateTime

class Azure(private val fiscal: Fiscal) : Fiscal, FiscalAzure {

    override fun getDeviceType(): DeviceType = DeviceType.AZURE

    /**
     * Resolves the connection to a TcpipConnection. An AnyConnection becomes the fixed local
     * endpoint, and a TcpipConnection passes through unchanged. Any other type throws
     * FiscalNotSupportedConnectionException before the wrapped device is touched.
     */
    override fun connect(connection: Connection): Deferred<Unit> {
        val localConnection: TcpipConnection
        when (connection) {
            // Any connection falls back to the local TCP endpoint
            is AnyConnection -> localConnection = Connection.tcpip("127.0.0.1", 12345)
            is TcpipConnection -> localConnection = connection
            else -> throw FiscalNotSupportedConnectionException("Not supported this connection type")
        }

        // The wrapped device always receives a TCP/IP connection, never the original
        // AnyConnection.
        return fiscal.connect(localConnection)
    }

    @Deprecated("Use printZ with userINN")
    override fun printZ(cashierName: String): Deferred<Unit> = fiscal.printZ(cashierName)

    override fun printZ(cashierName: String, userINN: String): Deferred<Unit> = fiscal.printZ(cashierName, userINN)

    override fun printX(): Deferred<Unit> = fiscal.printX()

    /**
     * For other wrapped devices, FiscalException is thrown at call time rather than returned as a
     * failed Deferred, so callers must catch it synchronously.
     */
    override fun printCheque(cheque: Cheque, electronically: Boolean): Deferred<Receipt> {
        return when (fiscal) {
            is FiscalShtrih -> fiscal.printCheque(cheque, electronically)
            else -> throw FiscalException("Function not implement exception")
        }
    }

    /**
     * Unlike the electronically overload, this one delegates for every wrapped device type.
     */
    override fun printCheque(cheque: Cheque, ffdVersion: FfdVersion): Deferred<Receipt> {
        return fiscal.printCheque(cheque, ffdVersion)
    }

    override fun printText(strings: Array<String>): Deferred<Boolean> = fiscal.printText(strings)

    override fun getNextDocumentNumber(cashierName: String, cashierITN: String): Deferred<Int> {
        return fiscal.getNextDocumentNumber(cashierName, cashierITN)
    }

    override fun isShiftClosed(): Deferred<Boolean> = fiscal.isShiftClosed()

    override fun isEndDay(): Deferred<Boolean> = fiscal.isEndDay()

    override fun disconnect(): Deferred<Boolean> = fiscal.disconnect()

    override fun getDeviceName(): Deferred<String> = fiscal.getDeviceName()

    override fun getFfdVersionAsync(): Deferred<FfdVersion> = fiscal.getFfdVersionAsync()

    override fun getSerial(): Deferred<String> = fiscal.getSerial()

    override fun getConnected(): Deferred<Boolean> = fiscal.getConnected()

    override fun getUnsentChequesCount(): Deferred<Int> = fiscal.getUnsentChequesCount()

    override fun getUnsentFirstChequeDateTime(): Deferred<LocalDateTime> = fiscal.getUnsentFirstChequeDateTime()

    override fun getDefaultTaxSystem(): Deferred<TaxSystem.Taxation> = fiscal.getDefaultTaxSystem()

    override fun getSupportedTaxSystem(): Deferred<TaxSystem.Taxation> = fiscal.getSupportedTaxSystem()

}
