/*
 * Drives the Atol and Shtrih Fiscal drivers over TCP to a local Register per test and checks what
 * the register recorded. atol() and shtrih() connect a driver to a fresh port and return it paired
 * with the Register at that address. print() sends one fixed cheque. assertReceipt compares the
 * register's last document and the driver's Receipt against that cheque. Tests connect first, then
 * print or report, then inspect register state such as cash, shift and documents.
 */
package com.landetro.express.fiscal

import com.landetro.express.core.entities.receipt.PaymentAgent
import fiscalregister.Register
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Receipts and reports go through Atol and Shtrih as the app builds them (Builder.atol/.shtrih);
 * what reached the register is read from the register stand-in at the connection's address.
 */
@RunWith(RobolectricTestRunner::class)
class FiscalRegisterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Ports start at 5001: the shared counter is bumped before use, so the first call gets 5000 +
     * 1 and no two tests in a run share a port.
     */
    private fun atol(): Pair<Fiscal, Register> {
        val port = 5000 + ++registers
        val ip = "127.0.0.1"
        val atol = Builder.atol.setContext(context).create()
        // runBlocking waits for the connect to finish before the Register handle is taken.
        runBlocking { atol.connect(Connection.generic(Connection.tcpip(ip, port), Model.ATOL_11F, OfdChannel.NONE, "1", "30")).await() }
        return atol to Register.at("$ip:$port")
    }

    private fun shtrih(): Pair<Fiscal, Register> {
        val port = 5000 + ++registers
        val ip = "127.0.0.1"
        val shtrih = Builder.shtrih.setContext(context).create()
        // Shtrih connects with the bare TCP address, without the model and OFD settings the Atol
        // path passes.
        runBlocking { shtrih.connect(Connection.tcpip(ip, port)).await() }
        return shtrih to Register.at("$ip:$port")
    }

    /**
     * The cheque totals 500. Filter is 2 × 150.00 = 300.00 at 10% VAT, and Repair is 1 × 200.00 as
     * a service without VAT. It is paid 300.00 in cash and 200.00 electronically.
     */
    private fun cheque(type: ChequeType) = Cheque(
        type,
        listOf(
            Nomenclature("Filter", BigDecimal("2"), BigDecimal("150.00"), BigDecimal("300.00"), Vat.Percent10),
            Nomenclature("Repair", BigDecimal.ONE, BigDecimal("200.00"), BigDecimal("200.00"), Vat.NotSubject, signObjectCalculation = ObjectCalculation.Service)
        ),
        listOf(Payment(BigDecimal("300.00"), PaymentType.Cash), Payment(BigDecimal("200.00"), PaymentType.Electronic)),
        "Ivanov", "client@example.com", TaxSystem.USNDebit, PaymentAgent(false), eventNumber = "42"
    )

    private fun print(fiscal: Fiscal, type: ChequeType) = runBlocking { fiscal.printCheque(cheque(type), FfdVersion.FFD_UNKNOWN).await() }

    /**
     * Returns the exception the block threw, or null; an assertTrue on its type then fails if
     * nothing was thrown.
     */
    private fun failure(block: suspend () -> Unit) = runCatching { runBlocking { block() } }.exceptionOrNull()

    /**
     * compareTo ignores scale, so 300.00 from the driver matches "300" here, where equals would
     * not.
     */
    private fun BigDecimal.eq(expected: String) = assertEquals(0, compareTo(BigDecimal(expected)))

    private fun assertReceipt(register: Register, kind: Register.Kind, receipt: Receipt) {
        val document = register.documents.last()
        assertEquals(kind, document.kind)
        assertEquals(TaxSystem.USNDebit.value, document.taxSystem)
        assertEquals(listOf("Filter" to "10%", "Repair" to "none"), document.lines.map { it.name to it.vat })
        document.lines[0].quantity.eq("2")
        document.lines[0].sum.eq("300")
        // The second line, sent as a service, carries "4" under tag 1212.
        assertEquals("4", document.lines[1].tags[1212])
        assertEquals(listOf("cash", "electronic"), document.payments.map { it.type })
        document.payments[1].sum.eq("200")
        assertEquals("client@example.com", document.tags[1008])
        assertEquals("Ivanov", document.cashier)
        // The cheque's eventNumber "42" ends the single text line printed on the document.
        assertTrue(document.texts.single().endsWith(" 42"))
        receipt.sum.eq("500")
        // The receipt's sign and FS serial must match what the register issued.
        assertEquals(document.sign, receipt.docSign)
        assertEquals(register.fsSerial, receipt.fsSerial)
    }

    private companion object {
        /** Each test talks to a register of its own. */
        var registers = 0
    }

    @Test
    fun saleReachesTheAtolRegister() {
        val (atol, register) = atol()
        val receipt = print(atol, ChequeType.SELL)
        assertReceipt(register, Register.Kind.SELL, receipt)
        assertEquals(register.documents.last().number, receipt.docNumber)
        // Only the 300.00 cash payment enters the drawer; the 200.00 electronic payment leaves it
        // alone.
        register.cash.eq("300")
    }

    @Test
    fun returnOnAtolTopsUpTheDrawerFirst() {
        val (atol, register) = atol()
        val receipt = print(atol, ChequeType.SELL_RETURN)
        assertReceipt(register, Register.Kind.SELL_RETURN, receipt)
        // The document before the return is the cash-in of 300.00, which the 300.00 cash refund
        // then takes back out, leaving the drawer at 0.
        val cashIn = register.documents[register.documents.size - 2]
        assertEquals(Register.Kind.CASH_IN, cashIn.kind)
        cashIn.total.eq("300")
        register.cash.eq("0")
    }

    @Test
    fun atolXKeepsTheShiftAndZClosesIt() {
        val (atol, register) = atol()
        // Before any sale no shift is open, so a Z report fails.
        assertTrue(failure { atol.printZ("Ivanov", "7700000000").await() } is FiscalPrinterBadException)
        print(atol, ChequeType.SELL)
        runBlocking { atol.printX().await() }
        assertTrue(register.shiftOpen)
        runBlocking { atol.printZ("Ivanov", "7700000000").await() }
        assertFalse(register.shiftOpen)
        assertEquals(Register.Kind.Z_REPORT, register.documents.last().kind)
        // The number passed to printZ is recorded under tag 1203 as given.
        assertEquals("7700000000", register.documents.last().tags[1203])
        print(atol, ChequeType.SELL)
        // The sale after the Z opens the second shift.
        assertEquals(2, register.shiftNumber)
    }

    @Test
    fun atolDriverErrorsComeBackAsFiscalExceptions() {
        val (atol, register) = atol()
        register.paperOut = true
        assertTrue(failure { print(atol, ChequeType.SELL) } is FiscalPrinterOutOfPaperException)
        register.paperOut = false
        print(atol, ChequeType.SELL)
        // Moving the shift start back one day and a millisecond makes it older than DAY_MS, so the
        // driver reports the day as ended and refuses the next sale.
        register.shiftOpenedAt -= Register.DAY_MS + 1
        assertTrue(runBlocking { atol.isEndDay().await() })
        assertTrue(failure { print(atol, ChequeType.SELL) } is FiscalPrinterDayEndRequiredException)
    }

    @Test
    fun saleReachesTheShtrihRegister() {
        val (shtrih, register) = shtrih()
        val receipt = print(shtrih, ChequeType.SELL)
        assertReceipt(register, Register.Kind.SELL, receipt)
        // On a fresh register the first receipt is document 1 of shift 1.
        assertEquals(1L, receipt.docNumber)
        assertEquals(1, receipt.shiftNumber)
        assertEquals(register.serial, receipt.serial)
        // A payment line goes out with subject code 10 (tag 1212), as the Atol driver sends it.
        val payments = cheque(ChequeType.SELL).run { copy(nomenclature = nomenclature.map { it.copy(signObjectCalculation = ObjectCalculation.Payment) }) }
        runBlocking { shtrih.printCheque(payments, FfdVersion.FFD_UNKNOWN).await() }
        assertEquals(listOf("10", "10"), register.documents.last().lines.map { it.tags[1212] })
    }

    @Test
    fun returnOnShtrihPrintsACashInFirst() {
        val (shtrih, register) = shtrih()
        val receipt = print(shtrih, ChequeType.SELL_RETURN)
        assertReceipt(register, Register.Kind.SELL_RETURN, receipt)
        val cashIn = register.documents[register.documents.size - 2]
        assertEquals(Register.Kind.CASH_IN, cashIn.kind)
        cashIn.total.eq("300")
        register.cash.eq("0")
    }

    @Test
    fun shtrihXKeepsTheShiftAndZClosesIt() {
        val (shtrih, register) = shtrih()
        print(shtrih, ChequeType.SELL)
        runBlocking { shtrih.printX().await() }
        assertFalse(runBlocking { shtrih.isShiftClosed().await() })
        runBlocking { shtrih.printZ("Ivanov", "7700000000").await() }
        assertTrue(runBlocking { shtrih.isShiftClosed().await() })
        // Shtrih sends the same number left-padded with zeros to twelve digits.
        assertEquals("007700000000", register.documents.last().tags[1203])
        // A second Z with the shift already closed fails.
        assertTrue(failure { shtrih.printZ("Ivanov", "7700000000").await() } is FiscalPrinterDayClosedException)
        print(shtrih, ChequeType.SELL)
        assertEquals(2, register.shiftNumber)
    }

    @Test
    fun shtrihDriverErrorsComeBackAsFiscalExceptions() {
        val (shtrih, register) = shtrih()
        print(shtrih, ChequeType.SELL)
        register.shiftOpenedAt -= Register.DAY_MS + 1
        assertTrue(failure { print(shtrih, ChequeType.SELL) } is FiscalPrinterDayEndRequiredException)
        runBlocking { shtrih.disconnect().await() }
        // After disconnect the driver refuses printX with FiscalClosedException.
        assertTrue(failure { shtrih.printX().await() } is FiscalClosedException)
    }
}
