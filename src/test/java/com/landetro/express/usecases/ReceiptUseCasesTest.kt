/*
 * Robolectric test that builds a sale receipt for the seeded order, saves it with its fiscal
 * props, and then builds the return from that saved sale. JUnit makes a new instance for each
 * test, so each test gets its own CourierData and use case.
 */
package com.landetro.express.usecases

import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync
import com.landetro.express.di.modules.UseCaseModule
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptUseCasesTest {

    private val data = CourierData()
    private val useCases = UseCaseModule()
    private val getReceipt = useCases.getReceiptUseCaseAsync(
        data.nomenclatureRepository, data.orderRepository, data.receiptRepository, data.enumRepository,
        data.clientRepository, data.routeRepository, data.credentialRepository, data.userRepository, data.settingsRepository
    )

    @Test
    fun aSaleReceiptIsBuiltFromTheOrderAndItsReturnFromTheSavedSale() {
        // This pays 800.00 in cash for a 790.00 order, so 10.00 change is due.
        val cash = ReceiptPayment(BigDecimal("800.00"), ReceiptPaymentType.CASH)
        val sale = runBlocking {
            getReceipt(GetReceiptUseCaseAsync.Params(data.eventId, data.orderId, payments = listOf(cash))).await()
        }
        val saleReceipt = sale.getReceipt("Cashier", "", "client@example.org")

        assertEquals(ReceiptType.RECEIPT_SELL, saleReceipt.receiptType)
        // Positions are expected with Installation ahead of Router, although CourierData inserts
        // Router first.
        assertEquals(listOf("Installation", "Router"), saleReceipt.positions.map { it.description })
        assertEquals(BigDecimal("790.00"), sale.receiptInformation.receiptTotal)
        assertEquals(BigDecimal("10.00"), sale.receiptInformation.change)

        // documentNumber 17 is the number the return receipt must carry, as checked below.
        val printed = ReceiptProps(
            shiftNumber = 3, documentNumber = 17, documentSign = 123456789, recorderSerialNumber = "0001",
            fiscalStorageSerialNumber = "9999", total = BigDecimal("790.00"), printDate = DateTime.now(), userId = data.userId
        )
        // The return query below builds on this saved sale, so the sale must be saved first.
        runBlocking { useCases.getSaveReceiptUseCase(data.receiptRepository)(sale.getReceiptData(printed)).join() }

        val refund = runBlocking {
            // No payments are passed for the return.
            getReceipt(GetReceiptUseCaseAsync.Params(data.eventId, data.orderId, isSellReturn = true)).await()
        }
        val refundReceipt = refund.getReceipt("Cashier", "", "client@example.org")

        assertEquals(ReceiptType.RECEIPT_SELL_RETURN, refundReceipt.receiptType)
        assertEquals(17, refundReceipt.receiptNumber)
        assertEquals(BigDecimal("790.00"), refund.receiptInformation.receiptTotal)
        // The cash kept is the sale's 800.00 less the 10.00 change.
        assertEquals(listOf(BigDecimal("790.00")), refundReceipt.payments.map { it.total })
    }
}
