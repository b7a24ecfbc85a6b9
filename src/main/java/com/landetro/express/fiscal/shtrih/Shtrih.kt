/*
 * Drives a Shtrih fiscal printer through its JavaPOS service to open and close shifts, print X and
 * Z reports, sale and return receipts and plain text, and read status from the fiscal storage.
 * onConnect writes a JavaPOS configuration for a USB, TCP/IP or Bluetooth connection, then opens,
 * claims and enables the single printer object that every other method shares, so the other
 * methods assume a successful connect. Printing methods call prepare first to cancel any document
 * left open, and receipts open the shift on demand through checkIsOpenDay. Money goes to the
 * driver as Long hundredths through toShtrihMoney and quantities as thousandths, and driver
 * JposExceptions are turned into the module's FiscalException types by onConvertException.
 */
package com.landetro.express.fiscal.shtrih

import android.content.Context
import android.hardware.usb.UsbManager

import com.landetro.express.fiscal.BluetoothConnection
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.ChequeType
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.FiscalBluetoothDeviceException
import com.landetro.express.fiscal.FiscalBluetoothDisableException
import com.landetro.express.fiscal.FiscalBluetoothNotSupportedException
import com.landetro.express.fiscal.FiscalBusyException
import com.landetro.express.fiscal.FiscalClaimedException
import com.landetro.express.fiscal.FiscalClosedException
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.fiscal.FiscalIllegalException
import com.landetro.express.fiscal.FiscalNotClaimedException
import com.landetro.express.fiscal.FiscalNotSupportedConnectionException
import com.landetro.express.fiscal.FiscalPortIsNotOpenException
import com.landetro.express.fiscal.FiscalPrinterBadDateException
import com.landetro.express.fiscal.FiscalPrinterBadException
import com.landetro.express.fiscal.FiscalPrinterBadItemAmountException
import com.landetro.express.fiscal.FiscalPrinterBadItemDescriptionException
import com.landetro.express.fiscal.FiscalPrinterBadItemQuantityException
import com.landetro.express.fiscal.FiscalPrinterBadLengthException
import com.landetro.express.fiscal.FiscalPrinterBadPriceException
import com.landetro.express.fiscal.FiscalPrinterBadVatException
import com.landetro.express.fiscal.FiscalPrinterClockErrorException
import com.landetro.express.fiscal.FiscalPrinterCoverOpenException
import com.landetro.express.fiscal.FiscalPrinterDayClosedException
import com.landetro.express.fiscal.FiscalPrinterDayEndRequiredException
import com.landetro.express.fiscal.FiscalPrinterEPROMException
import com.landetro.express.fiscal.FiscalPrinterMemoryDisconnectedException
import com.landetro.express.fiscal.FiscalPrinterMemoryFullException
import com.landetro.express.fiscal.FiscalPrinterNegativeTotalException
import com.landetro.express.fiscal.FiscalPrinterOutOfPaperException
import com.landetro.express.fiscal.FiscalPrinterReceiptTotalOverflowException
import com.landetro.express.fiscal.FiscalPrinterSevereErrorException
import com.landetro.express.fiscal.FiscalPrinterWordNotAllowedException
import com.landetro.express.fiscal.FiscalPrinterWrongStateException
import com.landetro.express.fiscal.FiscalServiceException
import com.landetro.express.fiscal.FiscalShtrih
import com.landetro.express.fiscal.FiscalTimeoutException
import com.landetro.express.fiscal.FiscalUsbDeviceNotFoundException
import com.landetro.express.fiscal.PaymentType
import com.landetro.express.fiscal.R
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.TaxSystem
import com.landetro.express.fiscal.TcpipConnection
import com.landetro.express.fiscal.UsbConnection
import com.landetro.express.fiscal.Vat
import com.landetro.express.fiscal.utils.DeviceType
import com.landetro.express.fiscal.utils.FiscalAbstract
import com.landetro.express.fiscal.utils.Queue
import com.shtrih.fiscalprinter.FontNumber
import com.shtrih.fiscalprinter.ShtrihFiscalPrinter
import com.shtrih.fiscalprinter.command.FSDocType
import com.shtrih.fiscalprinter.command.FSReadDayParameters
import com.shtrih.fiscalprinter.command.FSStatusInfo
import com.shtrih.fiscalprinter.port.UsbPrinterPort
import com.shtrih.hoho.android.usbserial.driver.UsbSerialDriver
import com.shtrih.hoho.android.usbserial.driver.UsbSerialProber

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Vector

import jpos.FiscalPrinter
import jpos.FiscalPrinterConst
import jpos.JposConst
import jpos.JposException

import kotlinx.coroutines.Deferred

import org.joda.time.LocalDateTime

import timber.log.Timber

/**
 * The context is used to write the JavaPOS configuration, to find USB devices, to hand to the USB
 * port while opening and to read the event-number string resource.
 */
class Shtrih(
    private val context: Context
) : FiscalAbstract(
    Queue()
), FiscalShtrih {
    /**
     * A single wrapper lives as long as this object; connect and disconnect open and close it
     * rather than replace it.
     */
    private val printer = ShtrihFiscalPrinter(FiscalPrinter())

    override fun getDeviceType(): DeviceType = DeviceType.SHTRIH

    /**
     * A state other than 1, the JavaPOS closed state, counts as connected, even if the device was
     * never claimed or enabled.
     */
    override fun onConnected() = printer.state != 1

    /**
     * The short serial comes from readSerial and the full one from element 11 of the directIO
     * reply; the full one is returned only when it ends with the short one, otherwise the
     * non-local return is skipped and also yields the short serial, e.g. short "4521" with full
     * "00004521" gives "00004521".
     */
    override fun onSerial(): String {
        return printer.readSerial().also { shortSerial ->
            val info = java.util.ArrayList<Any>()
            printer.directIO(0x3e, null, info)
            val fullSerial = info[11] as String
            if (fullSerial.endsWith(shortSerial)) {
                return info[11] as String
            }
        }
    }

    override fun onDeviceName(): String {
        val deviceMetrics = printer.readDeviceMetrics()
        return deviceMetrics.deviceName
    }

    /**
     * Each tax-system flag is tested against the table value and OR-ed onto Default, so a value
     * with only the OSN and ENVD bits set gives Default or OSN or ENVD. If reading or converting
     * the table fails, all six systems are reported as supported.
     */
    override fun onSupportedTaxSystem(): TaxSystem.Taxation {
        return try {
            val value = printer.readTable(13, 1, 5).toInt()
            var supported: TaxSystem.Taxation = TaxSystem.Default
            if (value and TaxSystem.OSN.value == TaxSystem.OSN.value) {
                supported = supported or TaxSystem.OSN
            }
            if (value and TaxSystem.USNDebit.value == TaxSystem.USNDebit.value) {
                supported = supported or TaxSystem.USNDebit
            }
            if (value and TaxSystem.USNDebitMinusCredit.value == TaxSystem.USNDebitMinusCredit.value) {
                supported = supported or TaxSystem.USNDebitMinusCredit
            }
            if (value and TaxSystem.ENVD.value == TaxSystem.ENVD.value) {
                supported = supported or TaxSystem.ENVD
            }
            if (value and TaxSystem.ESHN.value == TaxSystem.ESHN.value) {
                supported = supported or TaxSystem.ESHN
            }
            if (value and TaxSystem.PSN.value == TaxSystem.PSN.value) {
                supported = supported or TaxSystem.PSN
            }
            supported
        } catch (e: Exception) {
            TaxSystem.OSN or TaxSystem.USNDebit or TaxSystem.USNDebitMinusCredit or TaxSystem.ENVD or TaxSystem.ESHN or TaxSystem.PSN
        }
    }

    /**
     * Takes the first supported system in the fixed order OSN, USNDebit, USNDebitMinusCredit,
     * ENVD, ESHN, PSN. Since a failed table read reports all six, that case resolves to OSN; the
     * exception is thrown only when a readable table sets none of the six flags.
     */
    override fun onDefaultTaxSystem(): TaxSystem.Taxation {
        val supportedTaxSystem = onSupportedTaxSystem()
        if (TaxSystem.OSN in supportedTaxSystem) {
            return TaxSystem.OSN
        }
        if (TaxSystem.USNDebit in supportedTaxSystem) {
            return TaxSystem.USNDebit
        }
        if (TaxSystem.USNDebitMinusCredit in supportedTaxSystem) {
            return TaxSystem.USNDebitMinusCredit
        }
        if (TaxSystem.ENVD in supportedTaxSystem) {
            return TaxSystem.ENVD
        }
        if (TaxSystem.ESHN in supportedTaxSystem) {
            return TaxSystem.ESHN
        }
        if (TaxSystem.PSN in supportedTaxSystem) {
            return TaxSystem.PSN
        }
        throw FiscalException("Not found default tax system")
    }

    override fun onUnsentChequesCount(): Int {
        val status = printer.fsReadCommStatus()
        return status.unsentDocumentsCount
    }

    /**
     * An all-zero storage date means no unsent document and is returned as LocalDateTime(0L), the
     * epoch in the default time zone, which callers can treat as a sentinel. Seconds are not
     * carried over.
     */
    override fun onUnsentFirstChequeDateTime(): LocalDateTime {
        val status = printer.fsReadCommStatus()
        val fsDateTime = status.getFirstUnsentDocumentDateTime()
        if (fsDateTime.IsZero())
            return LocalDateTime(0L)
        return LocalDateTime(
            fsDateTime.year,
            fsDateTime.month,
            fsDateTime.day,
            fsDateTime.hours,
            fsDateTime.minutes
        )
    }

    override fun onIsEndDay(): Boolean {
        val status = printer.readLongPrinterStatus()
        return status.printerMode.isDayEndRequired
    }

    /**
     * The driver is configured only through string parameters: the port name is the USB device id,
     * "ip:port" or the Bluetooth address, with the port type, protocol and port class chosen per
     * connection kind. Any other connection type throws before anything is written.
     */
    override fun onConnect(connection: Connection) {
        val params = when (connection) {
            is UsbConnection ->
                hashMapOf(
                    "portName" to getUsbDeviceId(connection).toString(),
                    "portType" to "3",
                    "protocolType" to "0",
                    "portClass" to "com.shtrih.fiscalprinter.port.UsbPrinterPort"
                )
            is TcpipConnection ->
                hashMapOf(
                    "portName" to "${connection.ip}:${connection.port}",
                    "portType" to "2",
                    "protocolType" to "1",
                    "fastConnect" to "0"
                )
            is BluetoothConnection ->
                hashMapOf(
                    "portName" to connection.address,
                    "portType" to "3",
                    "protocolType" to "1",
                    "portClass" to "com.shtrih.fiscalprinter.port.BluetoothPort"
                )
            else -> throw FiscalNotSupportedConnectionException("Not supported this connection type")
        }
        if (!JposConfig.configure(context, "ShtrihFptr", params)) {
            throw FiscalConnectionException("Configure failed")
        }
        // Closes a printer still open from an earlier connection, since open is called again on
        // the same object below.
        if (printer.state != 1) {
            printer.close()
        }
        // The USB port class reads its Context from a static field, so it is set only for the
        // duration of open and cleared in finally, even when open throws.
        val usbPort = connection is UsbConnection
        if (usbPort) {
            UsbPrinterPort.Context = context
        }
        try {
            printer.open("ShtrihFptr")
        } finally {
            if (usbPort) {
                UsbPrinterPort.Context = null
            }
        }
        // Claims the device with a 3000 ms timeout and then enables it; the order follows the
        // JavaPOS open, claim, enable sequence.
        printer.claim(3000)
        printer.setDeviceEnabled(true)
    }

    /**
     * Returns true only when it actually closed an open printer, so a second call returns false.
     */
    override fun onDisconnect(): Boolean {
        if (printer.state != 1) {
            printer.close()
            return true
        }
        return false
    }

    /**
     * prepare runs first so that a document left open or a reset state does not block the report.
     */
    override fun onPrintX() {
        prepare()
        printer.printXReport()
    }

    /**
     * Refuses to close a day that is already closed, then sets the cashier name and starts the
     * storage day-close before the Z report prints.
     */
    override fun onPrintZ(cashierName: String) {
        prepare()
        val state = printer.readLongPrinterStatus()
        if (state.printerMode.isDayClosed) {
            throw FiscalPrinterDayClosedException("Day closed")
        }
        printer.writeCashierName(cashierName)
        printer.fsStartDayClose()
        printer.printZReport()
    }

    override fun onIsShiftEnded(): Boolean {
        val state = printer.readLongPrinterStatus()
        return state.printerMode.isDayClosed
    }

    /**
     * Same order as the other Z-report overload, with the INN tag written after fsStartDayClose
     * and before printZReport; an empty INN is skipped by writeInnTag.
     */
    override fun onPrintZ(cashierName: String, userINN: String) {
        prepare()
        val state = printer.readLongPrinterStatus()
        if (state.printerMode.isDayClosed) {
            throw FiscalPrinterDayClosedException("Day closed")
        }
        printer.writeCashierName(cashierName)
        printer.fsStartDayClose()
        writeInnTag(0x04b3, userINN)   // 1203
        printer.printZReport()
    }

    /**
     * The FFD version is ignored and the receipt is always printed on paper, since electronically
     * is passed as false.
     */
    override fun onPrintCheque(cheque: Cheque, ffdVersion: FfdVersion): Receipt {
        return onPrintCheque(cheque, false)
    }

    /**
     * Runs the same receipt routine through runFunc, with the electronic flag chosen by the
     * caller, and hands back its Deferred result.
     */
    override fun printCheque(cheque: Cheque, electronically: Boolean): Deferred<Receipt> {
        return runFunc { onPrintCheque(cheque, electronically) }
    }

    /**
     * Order matters: prepare, then opening the shift, then a possible cash-in receipt for returns,
     * all before the sale receipt begins, because cashIn opens and closes a receipt of its own.
     */
    private fun onPrintCheque(cheque: Cheque, electronically: Boolean): Receipt {
        prepare()
        checkIsOpenDay(cheque.cashierName, cheque.cashierINN)
        if (cheque.type == ChequeType.SELL_RETURN) {
            cashIn(cheque)
        }
        // Table writes depend on the model read from device metrics: the isCashCore model gets the
        // electronic flag in table 1 here, and other models that isDesktop accepts get it in table
        // 17 further down, only when electronically is true.
        if (isCashCore()) {
            val strElectronically = if (electronically) "1" else "0"
            printer.writeTable(1, 1, 48, strElectronically)
        }
        printer.writeCashierName(cheque.cashierName)
        printer.setFiscalReceiptType(
            when (cheque.type) {
                ChequeType.SELL -> 100
                ChequeType.SELL_RETURN -> 102
            }
        )
        if (cheque.taxSystem == TaxSystem.Default) {
            printer.setParameter(0x10, onDefaultTaxSystem().value)
        } else {
            printer.setParameter(0x10, cheque.taxSystem.value)
        }
        // The receipt number read just after the receipt begins, plus one, and the current shift
        // number are saved as the fallback result in case reading the finished receipt fails.
        printer.beginFiscalReceipt(false)
        val fsReadDayParameters = FSReadDayParameters().also {
            it.sysPassword = printer.sysPassword
        }
        printer.fsReadDayParameters(fsReadDayParameters)
        val expectedDoc = fsReadDayParameters.receiptNumber + 1L
        val printerStatus = printer.readLongPrinterStatus()
        val expectedShift = printerStatus.currentShiftNumber
        if (electronically && isDesktop()) {
            printer.writeTable(17, 1, 7, "1")
        }

        // Quantity is fixed at three decimals, so a quantity with more decimals makes setScale
        // throw ArithmeticException, while price is rounded to two. A difference of exactly one
        // hundredth between qty×price and the line sum is treated as rounding and absorbed into
        // the line amount; a larger one becomes an adjustment.
        for (nomenclature in cheque.nomenclature) {
            val nomenclatureQuantity = nomenclature.quantity.setScale(3)
            val nomenclaturePrice = nomenclature.price.setScale(2, RoundingMode.HALF_EVEN)
            val positionSum = nomenclatureQuantity * nomenclaturePrice
            var itemSum = positionSum.toShtrihMoney()
            val diff = positionSum - nomenclature.sum
            var discountValue = diff.toShtrihMoney()
            // For example qty 3.000, price 0.33 and sum 1.00 give positionSum 0.99000, itemSum 99
            // and discountValue -1, so itemSum becomes 100 with no adjustment; qty 2.000, price
            // 10.00 and sum 18.00 give itemSum 2000 and discountValue 200, so amount is 1800.
            if (discountValue == 1L || discountValue == -1L) {
                itemSum = nomenclature.sum.toShtrihMoney()
                discountValue = 0L
            }
            val amount = itemSum - discountValue
            printer.setParameter(0x12, nomenclature.signMethodCalculation.method)  // 18
            printer.setParameter(0x13, nomenclature.signObjectCalculation.obj)     // 19
            printer.setParameter(0x11, amount.toInt())                         // 17
            printer.setDepartment(1)
            // The item is printed at the unrounded price with quantity in thousandths, e.g. 1.5
            // becomes 1500; the discount, if any, follows as a separate adjustment on the same tax
            // group.
            printer.printRecItem(
                nomenclature.description,
                0,
                nomenclature.quantity.toShtrihUnit().toInt(),
                nomenclature.vat.shtrihVat,
                nomenclature.price.toShtrihMoney(),
                nomenclature.unit
            )
            if (discountValue != 0L) {
                // A positive value (line sum below qty×price) uses adjustment type 1 and a
                // negative value uses type 2. The value is passed as its magnitude.
                printer.printRecItemAdjustment(
                    if (discountValue > 0L) 1 else 2,
                    "",
                    Math.abs(discountValue),
                    nomenclature.vat.shtrihVat
                )
            }
        }
        writeInnTag(0x04b3, cheque.cashierINN)   // 1203
        writeTag(0x03f0, cheque.emailOrPhone)    // 1008
        writeTag(0x045d, cheque.senderEmail)     // 1117
        // Payments are grouped by type and each group's sums are added, so two cash payments of
        // 100.00 and 50.50 become one printRecTotal of 15050 with code "0".
        val paymentBlanks = cheque.payments.groupBy { it.type }
        paymentBlanks.entries.forEach { paymentBlank ->
            val paymentType = when (paymentBlank.key) {
                PaymentType.Cash -> "0"
                PaymentType.Electronic -> "1"
                PaymentType.Advance -> "13"
                PaymentType.Credit -> "14"
                PaymentType.CashProvision -> "15"
            }
            val payAmount = paymentBlank.value.fold(BigDecimal(0)) { left, blank ->
                left + blank.sum
            }.toShtrihMoney()
            printer.printRecTotal(0, payAmount, paymentType)
        }
        // The event number is printed as a message line only when it is neither null nor empty,
        // prefixed with the localized label.
        val eventNumber = cheque.eventNumber
        if (!eventNumber.isNullOrEmpty()) {
            val eventNumberString = context.getString(R.string.event_number)
            printer.printRecMessage(
                "$eventNumberString ${cheque.eventNumber}"
            )
        }
        printer.endFiscalReceipt(false)

        // After the receipt is closed, the day parameters are read again for the real receipt
        // number; the fiscal sign comes from element 4 and the total from element 6 of the receipt
        // reply, and the date is cut to minutes.
        return try {
            printer.fsReadDayParameters(fsReadDayParameters)
            val info = printer.fsReadReceipt()
            val status = printer.fsReadStatus()
            val number = fsReadDayParameters.receiptNumber
            val docSign = info.docSing
            val total = info.sum
            val dateTime = status.dateTime
            val at = LocalDateTime(
                dateTime.year,
                dateTime.month,
                dateTime.day,
                dateTime.hours,
                dateTime.minutes
            )
            Receipt(
                expectedShift,
                number.toLong(),
                docSign,
                onSerial(),
                status.fsSerial,
                total,
                at
            )
        } catch (e: Exception) {
            // Any failure while reading back gives a receipt with the shift and document number
            // predicted before printing, and zero or empty values for the rest, so a printed
            // receipt does not turn into an error.
            Receipt(
                expectedShift,
                expectedDoc,
                0L,
                "",
                "",
                BigDecimal.ZERO,
                LocalDateTime(0L)
            )
        }
    }

    /**
     * Opens the shift first if needed, then returns the day's receipt number plus one; if reading
     * the day parameters fails, it logs through Timber.wtf and uses the storage status document
     * number plus one, and an error from that second read propagates.
     */
    override fun onGetNextDocumentNumber(cashierName: String, cashierITN: String): Int {
        checkIsOpenDay(cashierName, cashierITN)
        val fsReadDayParameters = FSReadDayParameters().also {
            it.sysPassword = printer.sysPassword
        }
        return try {
            printer.fsReadDayParameters(fsReadDayParameters)
            fsReadDayParameters.receiptNumber + 1
        } catch (e: Exception) {
            Timber.wtf(e)
            val status = printer.fsReadStatus()
            status.docNumber.toInt() + 1
        }
    }

    /**
     * JposException error codes map to the module's exception types; anything that is not a
     * JposException, and any code not listed, becomes a plain FiscalException with the same
     * localized message.
     */
    override fun onConvertException(e: Exception): FiscalException {
        return if (e is JposException) {
            when (e.errorCode) {
                JposConst.JPOS_E_NOSERVICE -> {
                    FiscalServiceException(e.localizedMessage)
                }
                JposConst.JPOS_E_ILLEGAL -> {
                    FiscalIllegalException(e.localizedMessage)
                }
                JposConst.JPOS_E_CLOSED -> {
                    FiscalClosedException(e.localizedMessage)
                }
                JposConst.JPOS_E_CLAIMED -> {
                    FiscalClaimedException(e.localizedMessage)
                }
                JposConst.JPOS_E_NOTCLAIMED -> {
                    FiscalNotClaimedException(e.localizedMessage)
                }
                // Matching is on the exact message text, so a driver message that differs in any
                // character falls through to the generic FiscalException.
                JposConst.JPOS_E_FAILURE -> {
                    // The failure reason is only known from the driver's message text
                    when (e.message) {
                        "Connection failed" -> {
                            FiscalConnectionException(e.localizedMessage)
                        }
                        "BluetoothAdapter turning on timeout" -> {
                            FiscalTimeoutException(e.localizedMessage)
                        }
                        "Failed to get BluetoothDevice by address",
                        "Failed to get bluetooth device socket" -> {
                            FiscalBluetoothDeviceException(e.localizedMessage)
                        }
                        "Bluetooth is not enabled" -> {
                            FiscalBluetoothDisableException(e.localizedMessage)
                        }
                        "Bluetooth not supported" -> {
                            FiscalBluetoothNotSupportedException(e.localizedMessage)
                        }
                        "Driver not found",
                        "No driver available" -> {
                            FiscalConnectionException(e.localizedMessage)
                        }
                        "Port is not opened" -> {
                            FiscalPortIsNotOpenException(e.localizedMessage)
                        }
                        else -> {
                            FiscalException(e.localizedMessage)
                        }
                    }
                }
                JposConst.JPOS_E_TIMEOUT -> {
                    FiscalTimeoutException(e.localizedMessage)
                }
                JposConst.JPOS_E_BUSY -> {
                    FiscalBusyException(e.localizedMessage)
                }
                // Extended codes use the FiscalPrinterConst names where there are ones, and listed
                // literal numbers otherwise; 322 and 378 are grouped with the day-end-required
                // case.
                JposConst.JPOS_E_EXTENDED -> {
                    when (e.errorCodeExtended) {
                        FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE -> {
                            FiscalPrinterWrongStateException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_ITEM_QUANTITY -> {
                            FiscalPrinterBadItemQuantityException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_ITEM_AMOUNT -> {
                            FiscalPrinterBadItemAmountException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_ITEM_DESCRIPTION -> {
                            FiscalPrinterBadItemDescriptionException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_RECEIPT_TOTAL_OVERFLOW -> {
                            FiscalPrinterReceiptTotalOverflowException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_VAT -> {
                            FiscalPrinterBadVatException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_PRICE -> {
                            FiscalPrinterBadPriceException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_DATE -> {
                            FiscalPrinterBadDateException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_NEGATIVE_TOTAL -> {
                            FiscalPrinterNegativeTotalException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_DAY_END_REQUIRED,
                        322,
                        378 ->
                        {
                            FiscalPrinterDayEndRequiredException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_WORD_NOT_ALLOWED -> {
                            FiscalPrinterWordNotAllowedException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_BAD_LENGTH -> {
                            FiscalPrinterBadLengthException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_COVER_OPEN -> {
                            FiscalPrinterCoverOpenException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_JRN_EMPTY,
                        FiscalPrinterConst.JPOS_EFPTR_REC_EMPTY,
                        FiscalPrinterConst.JPOS_EFPTR_SLP_EMPTY ->
                        {
                            FiscalPrinterOutOfPaperException(e.localizedMessage)
                        }
                        208 ->
                        {
                            FiscalPrinterSevereErrorException(e.localizedMessage)
                        }
                        FiscalPrinterConst.JPOS_EFPTR_CLOCK_ERROR -> {
                            FiscalPrinterClockErrorException(e.localizedMessage)
                        }
                        210 -> {
                            FiscalPrinterMemoryFullException(e.localizedMessage)
                        }
                        211 -> {
                            FiscalPrinterMemoryDisconnectedException(e.localizedMessage)
                        }
                        212 ->
                        {
                            FiscalPrinterEPROMException(e.localizedMessage)
                        }
                        354 -> {
                            FiscalPrinterBadException(e.localizedMessage)
                        }
                        else -> {
                            FiscalException(e.localizedMessage)
                        }
                    }
                }
                else -> {
                    FiscalException(e.localizedMessage)
                }
            }
        } else {
            FiscalException(e.localizedMessage)
        }
    }

    /**
     * Every line except the last is sent with DELAYED_PRINT so the batch prints together, and the
     * last line has flags PRINT_FLAG only. A separator of dashes as wide as the font's line length
     * follows, framed by blank lines, and the method always returns true.
     */
    override fun onPrintText(strings: Array<String>): Boolean {
        val textLength = printer.getTextLength(SLIP_FONT.value)
        strings.forEachIndexed { index, line ->
            if (index + 1 == strings.size)
                printer.printText(line, SLIP_FONT, PRINT_FLAG)
            else
                printer.printText(line, SLIP_FONT, PRINT_FLAG or DELAYED_PRINT)
        }
        // makePrintSpaces(1) prints two line separators, because its loop includes both ends.
        makePrintSpaces(1)
        val lineRow = StringBuilder(textLength + 16).apply {
            for (i in 0 until textLength) {
                append('-')
            }
        }.toString()
        printer.printText(lineRow, SLIP_FONT)
        makePrintSpaces(1)
        return true
    }

    /**
     * The range 0..number is inclusive, so number + 1 line separators are printed: the default 3
     * gives four. Only the last one is printed without DELAYED_PRINT, and a negative number prints
     * nothing.
     */
    private fun makePrintSpaces(number: Int = 3) {
        if (number >= 0) {
            for (num in 0..number) {
                if (num == number)
                    printer.printText(System.lineSeparator(), SLIP_FONT, PRINT_FLAG)
                else
                    printer.printText(System.lineSeparator(), SLIP_FONT, PRINT_FLAG or DELAYED_PRINT)
            }
        }
    }

    /**
     * Submodes 1 and 2 of the long status are reported as out of paper before anything is changed.
     * A storage document type other than 0 is cancelled and the printer is reset, so every
     * operation starts without an unfinished document.
     */
    private fun prepare() {
        val longPrinterStatus = printer.readLongPrinterStatus()
        when (longPrinterStatus.submode) {
            1, 2 -> throw FiscalPrinterOutOfPaperException("Out of paper")
        }
        val fsStatusInfo: FSStatusInfo = printer.fsReadStatus()
        val fsDocType: FSDocType = fsStatusInfo.docType
        if (fsDocType.value != 0) printer.fsCancelDocument()
        printer.resetPrinter()
    }

    /**
     * Does nothing when the storage reports the day open; otherwise the cashier name and INN tag
     * are set before fsStartDayOpen, and the shift is then opened with openFiscalDay.
     */
    private fun checkIsOpenDay(cashierName: String, cashierINN: String) {
        if (printer.fsReadStatus().isDayOpened) {
            return
        }
        printer.writeCashierName(cashierName)
        writeInnTag(0x04b3, cashierINN)  // 1203
        printer.fsStartDayOpen()
        printer.openFiscalDay()
    }

    private fun cashIn(cheque: Cheque) {
        var chequeSum = 0L
        cheque.nomenclature.forEach {
            chequeSum += it.sum.toShtrihMoney()
        }
        cheque.payments.forEach {
            if (it.type != PaymentType.Cash) {
                chequeSum -= it.sum.toShtrihMoney()
            }
        }
        val cash = printer.readCashRegister(241)
        val cashSum = cash.value
        if (cashSum < chequeSum) {
            val sum = chequeSum - cashSum
            printer.setFiscalReceiptType(1)
            printer.beginFiscalReceipt(false)
            printer.printRecCash(sum)
            printer.printRecTotal(sum, sum, "0")
            printer.endFiscalReceipt(false)
        }
    }

    /**
     * Pads with leading zeros to 12 characters, e.g. "1234567890" becomes "001234567890"; longer
     * values are sent unchanged because padStart does not truncate, and empty values write
     * nothing.
     */
    private fun writeInnTag(tagId: Int, value: String) {
        if (value.isNotEmpty()) {
            printer.fsWriteTag(tagId, value.padStart(12, '0'))
        }
    }

    /**
     * Same as writeInnTag without padding; empty strings write nothing.
     */
    private fun writeTag(tagId: Int, value: String) {
        if (value.isNotEmpty()) {
            printer.fsWriteTag(tagId, value)
        }
    }

    /**
     * Each of these model checks reads device metrics again, so each costs a round trip to the
     * device.
     */
    private fun isCashCore(): Boolean {
        val info = printer.readDeviceMetrics()
        return info.model == 45
    }

    /**
     * Only models 19 and 45 give false, so any other model, including one not yet known, counts as
     * desktop.
     */
    private fun isDesktop(): Boolean {
        val info = printer.readDeviceMetrics()
        return when (info.model) {
            19,
            45 -> false
            else -> true
        }
    }

    private fun isMobile(): Boolean {
        val info = printer.readDeviceMetrics()
        return info.model == 19
    }

    /**
     * A non-negative id from the connection is used as is; otherwise the first USB serial driver
     * the default prober finds is taken, and an exception is thrown when there is none.
     */
    private fun getUsbDeviceId(connection: UsbConnection): Int {
        if (connection.deviceId >= 0) {
            return connection.deviceId
        }
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val usbDefaultProber = UsbSerialProber.getDefaultProber()
        val usbAvailableDrivers = usbDefaultProber.findAllDrivers(usbManager)
        if (usbAvailableDrivers.size == 0) {
            throw FiscalUsbDeviceNotFoundException("Devices not found")
        }
        val usbDriver: UsbSerialDriver = usbAvailableDrivers[0]
        val usbDevice = usbDriver.device
        return usbDevice.deviceId
    }

    /**
     * PRINT_FLAG or DELAYED_PRINT gives 135, the flag value for lines whose printing is held back.
     */
    private companion object {
        @Deprecated("")
        const val PRINT_FLAG = 7

        @Deprecated("")
        const val DELAYED_PRINT = 128

        @Deprecated("")
        val SLIP_FONT: FontNumber by lazy { FontNumber.getSmallBoldFont() }
    }

    /**
     * The register's tax groups: 1 the standard rate (18 %, now 20 %), 2 for 10 %, 3 for 0 %,
     * 4 without VAT, 5 and 6 the included rates (18/118 and 20/120, 10/110).
     */
    private val Vat.shtrihVat: Int
        get() {
            // The when covers every Vat value without an else, so adding a Vat value will not
            // compile until it gets a group here.
            return when (this) {
                Vat.Percent18 -> 1
                Vat.Percent10 -> 2
                Vat.Percent0 -> 3
                Vat.NotSubject -> 4
                Vat.Percent20 -> 1
                Vat.Vat18div118 -> 5
                Vat.Vat10div110 -> 6
                Vat.Vat20div120 -> 5
            }
        }

    /**
     * Rounds half-even to two places, then scales by 100: 12.345 becomes 12.34 and 1234, 12.355
     * becomes 12.36 and 1236. longValueExact throws only when the value does not fit in a Long.
     */
    private fun BigDecimal.toShtrihMoney(): Long =
        this.setScale(2, RoundingMode.HALF_EVEN).multiply(BigDecimal(100)).longValueExact()

    /**
     * Inverse of toShtrihMoney: 1050 becomes 10.50.
     */
    private fun Long.toBigDecimalMoney(): BigDecimal =
        BigDecimal(this).divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN)

    /**
     * Thousandths with no rounding: 1.5 gives 1500, while 1.0005 makes longValueExact throw
     * ArithmeticException.
     */
    private fun BigDecimal.toShtrihUnit(): Long =
        this.multiply(BigDecimal(1000)).longValueExact()

    /**
     * A missing element 4 or one that is not a number gives 0 instead of an exception.
     */
    private val Vector<String>.docSing: Long
        get() {
            return try {
                this[4].toLong()
            } catch (e: Exception) {
                0L
            }
        }

    /**
     * Element 6 is read as hundredths and converted back, so "1050" gives 10.50; a missing or
     * non-numeric value gives zero.
     */
    private val Vector<String>.sum: BigDecimal
        get() {
            return try {
                this[6].toLong().toBigDecimalMoney()
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
        }

    /**
     * Always reports FFD_UNKNOWN, regardless of what the device supports.
     */
    override val ffdVersion: FfdVersion
        get() = FfdVersion.FFD_UNKNOWN
}
