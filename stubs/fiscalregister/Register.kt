/*
 * Stand-in for a fiscal cash register (the device itself), which the Atol and Shtrih driver
 * stand-ins talk to. It keeps its shift, document numbers, cash drawer and each document it is
 * sent (lines, payments, tags), and answers as an idle register does. One register per address.
 */
package fiscalregister

import java.math.BigDecimal
import java.util.Date

enum class RegisterError { NO_PAPER, SHIFT_EXPIRED, SHIFT_CLOSED, WRONG_STATE, NOT_PAID, NO_CASH, BAD_VAT, BAD_PAYMENT }

class RegisterException(val error: RegisterError, message: String) : Exception(message)

class Register private constructor(val address: String) {
    enum class Kind { SELL, SELL_RETURN, CASH_IN, OPEN_SHIFT, X_REPORT, Z_REPORT }

    class Line(val name: String, val price: BigDecimal, val quantity: BigDecimal, val sum: BigDecimal, val vat: String, val tags: Map<Int, String>)

    class Payment(val type: String, val sum: BigDecimal)

    class Document(val kind: Kind, val number: Long, val shift: Int, val cashier: String, val taxSystem: Int, val tags: MutableMap<Int, String>) {
        val lines = mutableListOf<Line>()
        val payments = mutableListOf<Payment>()
        val texts = mutableListOf<String>()
        var total: BigDecimal = BigDecimal.ZERO
        var sign = 0L
        val time = Date()
    }

    val serial = "%016d".format(address.hashCode().toLong() and 0xFFFFFFL)
    val fsSerial = "99990789" + serial.takeLast(8)
    val model = "Register stand-in"
    var paperOut = false
    var shiftNumber = 0
        private set
    var shiftOpen = false
        private set
    /** When the shift was opened (ms); a shift older than 24 hours must be closed first. */
    var shiftOpenedAt = 0L
    var cash: BigDecimal = BigDecimal.ZERO
        private set
    var cashier = ""
    val documents = mutableListOf<Document>()
    var receipt: Document? = null
        private set
    /** Tags written outside a receipt go on the next document. */
    val pendingTags = mutableMapOf<Int, String>()

    val shiftExpired get() = shiftOpen && System.currentTimeMillis() - shiftOpenedAt > DAY_MS
    val receiptsInShift get() = documents.count { it.shift == shiftNumber && (it.kind == Kind.SELL || it.kind == Kind.SELL_RETURN) }
    val lastReceipt get() = documents.lastOrNull { it.kind == Kind.SELL || it.kind == Kind.SELL_RETURN }

    private fun fail(error: RegisterError, message: String): Nothing = throw RegisterException(error, message)

    private fun ready(shift: Boolean) {
        if (paperOut) fail(RegisterError.NO_PAPER, "Out of paper")
        if (receipt != null) fail(RegisterError.WRONG_STATE, "A receipt is open")
        if (shift && !shiftOpen) fail(RegisterError.SHIFT_CLOSED, "The shift is closed")
        if (shift && shiftExpired) fail(RegisterError.SHIFT_EXPIRED, "The shift is over 24 hours")
    }

    private fun add(kind: Kind, taxSystem: Int = 0): Document {
        val tags = HashMap(pendingTags).also { pendingTags.clear() }
        if (cashier.isNotEmpty()) tags[1021] = cashier
        return Document(kind, documents.size + 1L, shiftNumber, cashier, taxSystem, tags).also { documents += it }
    }

    @Synchronized fun openShift() {
        ready(false)
        if (shiftOpen) fail(RegisterError.WRONG_STATE, "The shift is open")
        shiftNumber++
        shiftOpen = true
        shiftOpenedAt = System.currentTimeMillis()
        add(Kind.OPEN_SHIFT)
    }

    @Synchronized fun xReport() {
        ready(false)
        add(Kind.X_REPORT)
    }

    @Synchronized fun closeShift() {
        ready(false)
        if (!shiftOpen) fail(RegisterError.SHIFT_CLOSED, "The shift is closed")
        add(Kind.Z_REPORT)
        shiftOpen = false
    }

    @Synchronized fun cashIn(sum: BigDecimal) {
        ready(true)
        add(Kind.CASH_IN).total = sum
        cash += sum
    }

    /** A receipt on a closed shift opens the shift first. */
    @Synchronized fun openReceipt(kind: Kind, taxSystem: Int, tags: Map<Int, String>) {
        ready(false)
        if (!shiftOpen) openShift()
        ready(true)
        receipt = add(kind, taxSystem).also { it.tags += tags }
    }

    private fun open(): Document = receipt ?: fail(RegisterError.WRONG_STATE, "No receipt is open")

    @Synchronized fun addLine(line: Line) {
        open().lines += line
        open().total += line.sum
    }

    @Synchronized fun addPayment(type: String, sum: BigDecimal) {
        if (type !in PAYMENT_TYPES) fail(RegisterError.BAD_PAYMENT, "Unknown payment type $type")
        open().payments += Payment(type, sum)
    }

    @Synchronized fun tag(tag: Int, value: String) {
        (receipt?.tags ?: pendingTags)[tag] = value
    }

    @Synchronized fun print(text: String) {
        if (paperOut) fail(RegisterError.NO_PAPER, "Out of paper")
        receipt?.texts?.add(text)
    }

    @Synchronized fun closeReceipt(): Document {
        val document = open()
        val paid = document.payments.fold(BigDecimal.ZERO) { sum, it -> sum + it.sum }
        if (paid < document.total) fail(RegisterError.NOT_PAID, "Paid $paid of ${document.total}")
        val cashPaid = document.payments.filter { it.type == "cash" }.fold(BigDecimal.ZERO) { sum, it -> sum + it.sum }
        // Change is given from the cash paid; a return pays the cash out of the drawer.
        val cashMove = cashPaid - (paid - document.total).min(cashPaid)
        if (document.kind == Kind.SELL_RETURN && cash < cashMove) fail(RegisterError.NO_CASH, "Not enough cash in the drawer")
        cash = if (document.kind == Kind.SELL_RETURN) cash - cashMove else cash + cashMove
        document.sign = "$fsSerial/${document.number}/${document.total}".hashCode().toLong() and 0xFFFFFFFFL
        receipt = null
        return document
    }

    @Synchronized fun cancelReceipt() {
        receipt?.let { documents.remove(it) }
        receipt = null
    }

    companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
        val PAYMENT_TYPES = setOf("cash", "electronic", "advance", "credit", "provision")
        private val registers = HashMap<String, Register>()

        /** The register at [address] ("ip:port" or a Bluetooth MAC address). */
        @Synchronized fun at(address: String): Register = registers.getOrPut(address) { Register(address) }
    }
}
