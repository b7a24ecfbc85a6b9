/*
 * Stand-in for the Shtrih driver's com.shtrih.fiscalprinter.ShtrihFiscalPrinter (not served by any
 * registry): the members the app calls, over the register stand-in fiscalregister.Register at the
 * port that the JavaPOS entry of the opened logical name gives. Errors come as jpos.JposException.
 */
package com.shtrih.fiscalprinter

import com.shtrih.fiscalprinter.command.CashRegister
import com.shtrih.fiscalprinter.command.DeviceMetrics
import com.shtrih.fiscalprinter.command.FSCommStatus
import com.shtrih.fiscalprinter.command.FSDateTime
import com.shtrih.fiscalprinter.command.FSDocType
import com.shtrih.fiscalprinter.command.FSReadDayParameters
import com.shtrih.fiscalprinter.command.FSStatusInfo
import com.shtrih.fiscalprinter.command.LongPrinterStatus
import com.shtrih.fiscalprinter.command.PrinterMode
import fiscalregister.Register
import fiscalregister.RegisterError
import fiscalregister.RegisterException
import java.math.BigDecimal
import java.util.Date
import java.util.Vector
import jpos.FiscalPrinter
import jpos.FiscalPrinterConst
import jpos.JposConst
import jpos.JposException
import jpos.loader.JposServiceLoader

/**
 * Imitates the driver's printer wrapper over a fiscalregister.Register found at the portName
 * property of the JavaPOS entry for the opened logical name, ignoring the FiscalPrinter it is
 * given. Each device call goes through onDevice, which throws JPOS_E_CLOSED before open and turns
 * RegisterException into JposException, BAD_PAYMENT as JPOS_E_ILLEGAL and the rest as
 * JPOS_E_EXTENDED. The receipt type, the values set by setParameter and the cash-in sum are kept
 * here between calls, so setFiscalReceiptType, beginFiscalReceipt, the item and payment calls and
 * endFiscalReceipt must come in that order.
 */
class ShtrihFiscalPrinter(@Suppress("UNUSED_PARAMETER") printer: FiscalPrinter) {
    private var register: Register? = null
    private val parameters = HashMap<Int, Int>()
    private var receiptType = 0
    private var cashIn = 0L

    var state = JposConst.JPOS_S_CLOSED
        private set
    val sysPassword = 30

    private fun <T> onDevice(block: (Register) -> T): T {
        val device = register ?: throw JposException(JposConst.JPOS_E_CLOSED, "Control not opened")
        return try {
            block(device)
        } catch (e: RegisterException) {
            throw when (e.error) {
                RegisterError.BAD_PAYMENT -> JposException(JposConst.JPOS_E_ILLEGAL, e.message)
                else -> JposException(JposConst.JPOS_E_EXTENDED, EXTENDED.getValue(e.error), e.message)
            }
        }
    }

    fun open(logicalName: String) {
        val entry = JposServiceLoader.getManager().entryRegistry.getJposEntry(logicalName)
            ?: throw JposException(JposConst.JPOS_E_NOEXIST, "No entry for $logicalName")
        register = Register.at(entry.getPropertyValue("portName").toString())
        state = JposConst.JPOS_S_IDLE
    }

    fun claim(@Suppress("UNUSED_PARAMETER") timeout: Int) = onDevice { }
    fun setDeviceEnabled(@Suppress("UNUSED_PARAMETER") enabled: Boolean) = onDevice { }

    fun close() {
        register = null
        state = JposConst.JPOS_S_CLOSED
    }

    fun readLongPrinterStatus() = onDevice {
        LongPrinterStatus(if (it.paperOut) 1 else 0, PrinterMode(!it.shiftOpen, it.shiftExpired), it.shiftNumber)
    }

    fun readDeviceMetrics() = onDevice { DeviceMetrics(it.model, 19) }
    fun readSerial(): String = onDevice { it.serial.takeLast(10) }

    @Suppress("UNCHECKED_CAST")
    fun directIO(command: Int, @Suppress("UNUSED_PARAMETER") data: IntArray?, result: Any) = onDevice {
        if (command == 0x3e) (result as MutableList<Any>).apply { clear(); repeat(11) { add("") }; add(it.serial) }
    }

    /**
     * Reads no device table: it returns "35" for table 13, row 1, field 5 and "0" for any other
     * cell, unlike the real driver, which reads the printer's tables.
     */
    fun readTable(table: Int, row: Int, field: Int): String = onDevice { if (table == 13 && row == 1 && field == 5) "35" else "0" }
    /**
     * Stores nothing, unlike the real driver, which writes the value to the printer's table.
     */
    fun writeTable(@Suppress("UNUSED_PARAMETER") table: Int, row: Int, field: Int, value: String) = onDevice { }

    fun fsReadStatus() = onDevice {
        val open = it.receipt != null || receiptType == 1
        FSStatusInfo(FSDocType(if (open) 1 else 0), it.shiftOpen, it.documents.size.toLong(), it.fsSerial, FSDateTime(Date()))
    }

    fun fsReadCommStatus() = onDevice { FSCommStatus(it.documents.size, FSDateTime(it.documents.firstOrNull()?.time)) }
    fun fsReadDayParameters(parameters: FSReadDayParameters) = onDevice { parameters.receiptNumber = it.receiptsInShift }

    fun fsReadReceipt(): Vector<String> = onDevice {
        val receipt = it.lastReceipt ?: throw JposException(JposConst.JPOS_E_FAILURE, "No receipt")
        Vector(listOf(receipt.kind.name, receipt.time.toString(), "", receipt.number.toString(), receipt.sign.toString(), "",
            receipt.total.movePointRight(2).toLong().toString()))
    }

    fun readCashRegister(number: Int) = onDevice { CashRegister(if (number == 241) it.cash.movePointRight(2).toLong() else 0L) }

    fun resetPrinter() = onDevice { parameters.clear(); receiptType = 0; cashIn = 0L }
    fun fsCancelDocument() = onDevice { it.cancelReceipt() }
    fun writeCashierName(name: String) = onDevice { it.cashier = name }
    fun fsWriteTag(tag: Int, value: String) = onDevice { it.tag(tag, value) }
    fun setParameter(id: Int, value: Int) = onDevice { parameters[id] = value }
    fun setDepartment(@Suppress("UNUSED_PARAMETER") department: Int) = onDevice { }
    fun setFiscalReceiptType(type: Int) = onDevice { receiptType = type }

    fun fsStartDayOpen() = onDevice { }
    fun openFiscalDay() = onDevice { it.openShift() }
    fun fsStartDayClose() = onDevice { if (!it.shiftOpen) throw RegisterException(RegisterError.SHIFT_CLOSED, "The shift is closed") }
    fun printZReport() = onDevice { it.closeShift() }
    fun printXReport() = onDevice { it.xReport() }

    fun beginFiscalReceipt(@Suppress("UNUSED_PARAMETER") printHeader: Boolean) = onDevice {
        when (receiptType) {
            1 -> cashIn = 0L
            100 -> it.openReceipt(Register.Kind.SELL, parameters[0x10] ?: 0, emptyMap())
            102 -> it.openReceipt(Register.Kind.SELL_RETURN, parameters[0x10] ?: 0, emptyMap())
            else -> throw JposException(JposConst.JPOS_E_ILLEGAL, "Receipt type $receiptType")
        }
    }

    /** The line sum is parameter 0x11 when set, else price times quantity; 0x12 and 0x13 are its tags 1214 and 1212. */
    fun printRecItem(description: String, @Suppress("UNUSED_PARAMETER") price: Long, quantity: Int, vatInfo: Int, unitPrice: Long, unitName: String) = onDevice {
        val vat = VATS[vatInfo] ?: throw RegisterException(RegisterError.BAD_VAT, "Unknown tax $vatInfo")
        val qty = BigDecimal(quantity).movePointLeft(3)
        val itemPrice = BigDecimal(unitPrice).movePointLeft(2)
        val sum = parameters.remove(0x11)?.let { sum -> BigDecimal(sum).movePointLeft(2) } ?: (itemPrice * qty).setScale(2, java.math.RoundingMode.HALF_EVEN)
        val tags = mutableMapOf(1214 to (parameters.remove(0x12) ?: 4).toString(), 1212 to (parameters.remove(0x13) ?: 1).toString())
        if (unitName.isNotEmpty()) tags[1197] = unitName
        it.addLine(Register.Line(description, itemPrice, qty, sum, vat, tags))
    }

    fun printRecItemAdjustment(@Suppress("UNUSED_PARAMETER") type: Int, description: String, amount: Long, vatInfo: Int) = onDevice {
        if (it.receipt == null) throw RegisterException(RegisterError.WRONG_STATE, "No receipt is open")
    }

    fun printRecCash(amount: Long) = onDevice { cashIn += amount }

    fun printRecTotal(@Suppress("UNUSED_PARAMETER") total: Long, payment: Long, description: String) = onDevice {
        if (receiptType != 1) it.addPayment(PAYMENTS[description] ?: description, BigDecimal(payment).movePointLeft(2))
    }

    fun printRecMessage(message: String) = onDevice { it.print(message) }

    fun endFiscalReceipt(@Suppress("UNUSED_PARAMETER") printHeader: Boolean) = onDevice {
        if (receiptType == 1) it.cashIn(BigDecimal(cashIn).movePointLeft(2)) else it.closeReceipt()
        receiptType = 0
    }

    fun printText(text: String, font: FontNumber) = printText(text, font, 0)
    fun printText(text: String, @Suppress("UNUSED_PARAMETER") font: FontNumber, flags: Int) = onDevice { it.print(text) }
    /**
     * Always 32 whatever font is asked for, while the real driver gives a length that depends on
     * the font.
     */
    fun getTextLength(@Suppress("UNUSED_PARAMETER") font: Int) = 32

    private companion object {
        /** The register's tax table. */
        val VATS = mapOf(1 to "18%", 2 to "10%", 3 to "0%", 4 to "none", 5 to "18/118", 6 to "10/110")
        val PAYMENTS = mapOf("0" to "cash", "1" to "electronic", "13" to "advance", "14" to "credit", "15" to "provision")
        val EXTENDED = mapOf(
            RegisterError.NO_PAPER to FiscalPrinterConst.JPOS_EFPTR_REC_EMPTY,
            RegisterError.SHIFT_EXPIRED to FiscalPrinterConst.JPOS_EFPTR_DAY_END_REQUIRED,
            RegisterError.SHIFT_CLOSED to FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE,
            RegisterError.WRONG_STATE to FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE,
            RegisterError.NOT_PAID to FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE,
            RegisterError.NO_CASH to FiscalPrinterConst.JPOS_EFPTR_NEGATIVE_TOTAL,
            RegisterError.BAD_VAT to FiscalPrinterConst.JPOS_EFPTR_BAD_VAT
        )
    }
}
