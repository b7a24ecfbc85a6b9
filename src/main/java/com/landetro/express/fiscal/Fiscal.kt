/*
 * Defines the contract a fiscal device driver implements: connecting, reading device details,
 * printing cheques, X and Z reports and text, and querying shift and unsent-cheque state. Every
 * member except getDeviceType returns a Deferred, so callers await each result from a coroutine.
 * The FfdVersion returned by getFfdVersionAsync has the type printCheque takes, so a caller can
 * read the version and then pass it on.
 */
package com.landetro.express.fiscal

import com.landetro.express.fiscal.utils.DeviceType
import kotlinx.coroutines.Deferred
import org.joda.time.LocalDateTime

interface Fiscal {

    fun connect(connection: Connection): Deferred<Unit>
    fun disconnect(): Deferred<Boolean>
    fun getConnected(): Deferred<Boolean>
    /**
     * The only member here that returns a plain value rather than a Deferred.
     */
    fun getDeviceType(): DeviceType
    fun getDeviceName(): Deferred<String>
    fun getSerial(): Deferred<String>
    fun getDefaultTaxSystem(): Deferred<TaxSystem.Taxation>
    fun getSupportedTaxSystem(): Deferred<TaxSystem.Taxation>
    fun getFfdVersionAsync(): Deferred<FfdVersion>
    fun printCheque(cheque: Cheque, ffdVersion: FfdVersion): Deferred<Receipt>
    fun printX(): Deferred<Unit>
    @Deprecated(message = "Use printZ with userINN")
    fun printZ(cashierName: String): Deferred<Unit>
    fun printZ(cashierName: String, userINN: String): Deferred<Unit>
    fun getNextDocumentNumber(cashierName: String, cashierITN: String): Deferred<Int>
    fun isShiftClosed(): Deferred<Boolean>
    fun isEndDay(): Deferred<Boolean>
    fun getUnsentChequesCount(): Deferred<Int>
    fun getUnsentFirstChequeDateTime(): Deferred<LocalDateTime>
    fun printText(strings: Array<String>): Deferred<Boolean>
}
