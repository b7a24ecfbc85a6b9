package com.landetro.express.fiscal.utils

import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.Fiscal
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.TaxSystem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.joda.time.LocalDateTime

/**
 * Helper class that provides some useful methods to simplify implementing of the [Fiscal] interface
 */
abstract class FiscalAbstract(protected val sync: Synchronize) : Fiscal {
    /**
     * Driver hooks. All but onConvertException run inside tryFunc, so any Exception they throw
     * reaches callers as a FiscalException.
     */
    protected abstract fun onConnect(connection: Connection)
    /**
     * May throw; see convertException for how that is handled.
     */
    protected abstract fun onConvertException(e: Exception): FiscalException
    protected abstract fun onConnected(): Boolean
    protected abstract fun onSerial(): String
    protected abstract fun onSupportedTaxSystem(): TaxSystem.Taxation
    protected abstract fun onDefaultTaxSystem(): TaxSystem.Taxation
    protected abstract fun onDeviceName(): String
    protected abstract fun onUnsentChequesCount(): Int
    protected abstract fun onUnsentFirstChequeDateTime(): LocalDateTime
    protected abstract fun onIsEndDay(): Boolean
    protected abstract fun onIsShiftEnded(): Boolean
    protected abstract fun onPrintText(strings: Array<String>): Boolean
    protected abstract fun onDisconnect(): Boolean
    protected abstract fun onPrintX()
    protected abstract fun onPrintZ(cashierName: String)
    protected abstract fun onPrintZ(cashierName: String, userINN: String)
    protected abstract fun onPrintCheque(cheque: Cheque, ffdVersion: FfdVersion): Receipt
    protected abstract fun onGetNextDocumentNumber(cashierName: String, cashierITN: String): Int
    protected abstract val ffdVersion: FfdVersion


    /**
     * Checks the availability of a connection right now
     */
    override fun getConnected(): Deferred<Boolean> = GlobalScope.async {
            // Runs outside [sync], so this check does not wait behind device calls already queued
            // there.
            tryFunc {
                onConnected()
            }
        }

    /**
     * Returns the serial number of the device
     */
    override fun getSerial(): Deferred<String> = runFunc { onSerial() }

    /**
     * Returns fiscal device name
     */
    override fun getDeviceName(): Deferred<String> = runFunc { onDeviceName() }

    /**
     * Returns a combination of supported taxation systems
     */
    override fun getSupportedTaxSystem(): Deferred<TaxSystem.Taxation> = runFunc { onSupportedTaxSystem() }

    /**
     * Returns the default taxation system
     */
    override fun getDefaultTaxSystem(): Deferred<TaxSystem.Taxation> = runFunc { onDefaultTaxSystem() }

    /**
     * Returns number of unsent cheques
     */
    override fun getUnsentChequesCount(): Deferred<Int> = runFunc { onUnsentChequesCount() }

    /**
     * Returns the date and time of the first unsent cheque
     */
    override fun getUnsentFirstChequeDateTime(): Deferred<LocalDateTime> = runFunc { onUnsentFirstChequeDateTime() }

    /**
     * Returns true if there is time to close the shift
     */
    override fun isEndDay(): Deferred<Boolean> = runFunc { onIsEndDay() }

    /**
     * Returns true if the shift is closed
     */
    override fun isShiftClosed(): Deferred<Boolean> = runFunc { onIsShiftEnded() }

    /**
     * Connects to the device with the connection data specified in the [connection] object
     *
     * @throws FiscalException if connection error
     */
    override fun connect(connection: Connection): Deferred<Unit> = runFunc { onConnect(connection) }

    /**
     * Disconnects from the device
     */
    override fun disconnect(): Deferred<Boolean> = runFunc { onDisconnect() }

    /**
     * Prints X report
     *
     * @throws FiscalException if there are some errors
     */
    override fun printX(): Deferred<Unit> = runFunc { onPrintX() }

    /**
     * Prints  Z report
     *
     * @throws FiscalException if there are some errors
     */
    override fun printZ(cashierName: String): Deferred<Unit> = runFunc { onPrintZ(cashierName) }

    /**
     * Overload that also forwards [userINN] to onPrintZ, through the same queue.
     */
    override fun printZ(cashierName: String, userINN: String): Deferred<Unit> {
        return runFunc { onPrintZ(cashierName, userINN) }
    }

    /**
     * Prints the cheque
     *
     * @throws FiscalException if there are some errors
     */
    override
    /**
     * The parameter shadows the [ffdVersion] property, so onPrintCheque receives the caller's
     * value, not the device's.
     */
    fun printCheque(cheque: Cheque, ffdVersion: FfdVersion): Deferred<Receipt> = runFunc { onPrintCheque(cheque, ffdVersion) }

    /**
     * Returns calculated next document id
     */
    override fun getNextDocumentNumber(cashierName: String, cashierITN: String): Deferred<Int>
            = runFunc { onGetNextDocumentNumber(cashierName, cashierITN) }


    /**
     * Prints a text on the device`s typographer
     */
    override fun printText(strings: Array<String>): Deferred<Boolean> = runFunc { onPrintText(strings) }

                                                          /**
                                                           * Converts the original [Exception] to the subclass of [FiscalException]
                                                           */
    private fun convertException(e: Exception): Nothing {
        // A FiscalException passes through unchanged. If onConvertException itself throws, that
        // exception is used instead, wrapped by its localized message unless it is already a
        // FiscalException.
        throw try {
            e as? FiscalException ?: onConvertException(e)
        } catch (exception: Exception) {
            exception as? FiscalException ?: FiscalException(exception.localizedMessage)
        }

    }

    /**
     * Asynchronous getting the actual [FfdVersion] version of the device firmware
     */
    override fun getFfdVersionAsync(): Deferred<FfdVersion> = run {
        // Reading [ffdVersion] goes through [sync] like every other device call.
        runFunc { ffdVersion }
    }

    /**
     * Runs some function in synchronize way
     *
     * @param block function to run in synchronize way
     */
    protected fun <T> runFunc(block: () -> T): Deferred<T> = sync.run {
        // Conversion happens inside the synchronized block, so a failing call holds the device
        // until its exception is converted.
        tryFunc(block)
    }

    /**
     * Wraps the [block] execution with the try - catch statement to convert the original exceptions to the app exceptions
     *
     * @param block function to run
     */
    protected fun <T> tryFunc(block: () -> T): T {
        // Only Exception is caught; Errors propagate unconverted.
        return try {
            block()
        } catch (e: Exception) {
            // Returns Nothing, so this branch never yields a T.
            convertException(e)
        }
    }

}
