/*
 * Plays the terminal's cash app against the app's receipt broadcast receiver and
 * PurchaserSellService. The framework's Terminal object holds the receipts, last session number
 * and purchaser switch that the app reads, so each test fills it before acting and forgetTerminal
 * empties it afterwards. One path sends the receipt-closed broadcast and reads the saved receipt
 * and its payments back from Room. The other binds the sell service and sends it the event that
 * asks for purchaser requisites per print group. Only the receipt tests log in and sync; the
 * purchaser tests work from shared preferences alone.
 */
package com.landetro.express.receivers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.landetro.express.BackgroundFixture
import com.landetro.express.waitFor
import com.landetro.express.LandetroExpressApp
import com.landetro.express.service.PurchaserSellService
import com.landetro.express.utils.OrderUtils
import java.math.BigDecimal
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.garvera.framework.core.Terminal
import ru.garvera.framework.payment.PaymentSystem
import ru.garvera.framework.payment.PaymentType
import ru.garvera.framework.receipt.Payment
import ru.garvera.framework.receipt.PrintGroup
import ru.garvera.framework.receipt.Purchaser
import ru.garvera.framework.receipt.PurchaserType
import ru.garvera.framework.receipt.Receipt
import ru.garvera.framework.receipt.formation.event.ReturnPurchaserRequisitesForPrintGroupRequestedEvent
import ru.garvera.framework.receipt.formation.event.handler.service.SellIntegrationService

/**
 * What the app does for the smart terminal's cash app: it keeps a receipt closed there, and hands
 * the saved purchaser requisites back when the terminal forms a receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class TerminalReceiversTest {

    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /**
     * Terminal's fields are static and outlive a test, so without this reset a receipt or an
     * active purchaser flag would leak into the next test.
     */
    @After
    fun forgetTerminal() {
        Terminal.receipts.clear()
        Terminal.lastSessionNumber = null
        Terminal.purchaserActive = false
    }

    @Test
    fun aReceiptClosedOnTheTerminalIsSavedForItsOrder() {
        BackgroundFixture.logInAndSync(app)
        val receiptUuid = UUID.randomUUID().toString()
        // The terminal's receipt as the app opened it: the order in the header's extra, paid in cash.
        Terminal.receipts[receiptUuid] = Receipt(
            Receipt.Header(Receipt.Type.SELL, receiptUuid, "7", null, "+79990000000", OrderUtils.orderIdToJson(ORDER_ID).toString()),
            emptyList(),
            listOf(Payment(PaymentSystem(PaymentType.CASH), BigDecimal("3500")))
        )
        // The session number becomes the saved shift number (12), while the header's "7" becomes
        // the document number within the shift.
        Terminal.lastSessionNumber = 12

        // The receiver looks the receipt up in Terminal.receipts by this uuid extra; saving
        // finishes in the background, hence the waitFor below.
        app.sendBroadcast(Intent("garvera.intent.action.receipt.sell.RECEIPT_CLOSED").putExtra("receiptUuid", receiptUuid))

        // singleOrNull inside waitFor keeps polling until exactly one receipt row exists for the
        // order.
        val saved = waitFor { BackgroundFixture.onIo { app.graph.db.receiptGetDao.getReceiptsByEventId(ORDER_ID) }.singleOrNull() }
        // Traces the mapping: session 12 becomes shiftNumber, header 7 becomes
        // documentNumberWithinTheShift, the cash payment's 3500 becomes totalAmount, and the
        // header's phone becomes phoneOrEmail.
        assertEquals(listOf(12, 7, BigDecimal("3500"), "+79990000000"),
            listOf(saved.shiftNumber, saved.documentNumberWithinTheShift, saved.totalAmount, saved.phoneOrEmail))
        val payments = BackgroundFixture.onIo { app.graph.db.receiptGetDao.getAllReceiptPaymentsByEventId(ORDER_ID) }
        // BigDecimal equality also compares scale, so the stored amount has to come back as 3500
        // with scale 0, not as 3500.00.
        assertEquals(listOf(BigDecimal("3500")), payments.map { it.paymentAmount })
    }

    @Test
    fun aReceiptClosedOnTheTerminalThatItCannotFindIsSkipped() {
        BackgroundFixture.logInAndSync(app)

        // After the reset Terminal.receipts is empty, so this random uuid matches no receipt.
        app.sendBroadcast(Intent("garvera.intent.action.receipt.sell.RECEIPT_CLOSED").putExtra("receiptUuid", UUID.randomUUID().toString()))
        // Idling the main looper delivers the broadcast and runs the receiver before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // An empty list means no row was saved for the order.
        assertTrue(BackgroundFixture.onIo { app.graph.db.receiptGetDao.getReceiptsByEventId(ORDER_ID) }.isEmpty())
    }

    /** What the terminal's cash app does while forming a receipt: bind to the service and send the event. */
    private fun purchasersFor(vararg groups: PrintGroup): Map<PrintGroup, Purchaser>? {
        // The same explicit-component intent goes to both buildService and onBind.
        val bind = Intent().setComponent(ComponentName(app, PurchaserSellService::class.java))
        val service = Robolectric.buildService(PurchaserSellService::class.java, bind).create().get()
        // The binder is cast to SellIntegrationService.Events; a service returning any other
        // binder fails here with ClassCastException.
        val events = service.onBind(bind) as SellIntegrationService.Events
        // A null answer from send becomes a null map through the safe call, which is what the
        // feature-off test expects.
        return events.send(ReturnPurchaserRequisitesForPrintGroupRequestedEvent(groups.toList()))?.purchasers
    }

    @Test
    fun theSellServiceHandsTheSavedPurchaserToEachPrintGroup() {
        // Without this switch on, the service hands nothing back, as the last test shows.
        Terminal.purchaserActive = true
        // commit rather than apply writes synchronously, so the service built next already sees
        // the values.
        app.getSharedPreferences(PurchaserSellService.PURCHASER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(PurchaserSellService.PURCHASER_NAME, "ООО Ромашка")
            .putString(PurchaserSellService.PURCHASER_INN, "7701234567")
            .commit()
        val goods = PrintGroup("goods")
        val services = PrintGroup("services")

        // Two groups check that every requested group gets an entry, not only the first.
        val purchasers = purchasersFor(goods, services)!!

        assertEquals(setOf(goods, services), purchasers.keys)
        assertTrue(purchasers.values.all {
            // A stored name with an INN yields a legal-entity purchaser, with the INN put into
            // documentNumber.
            it.name == "ООО Ромашка" && it.documentNumber == "7701234567" && it.type == PurchaserType.LEGAL_ENTITY
        })
    }

    @Test
    fun withThePurchaserFeatureOffTheSellServiceHandsNothingBack() {
        // The same preferences as above, but purchaserActive stays false after the reset, so the
        // stored data alone must not be handed back.
        app.getSharedPreferences(PurchaserSellService.PURCHASER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(PurchaserSellService.PURCHASER_NAME, "ООО Ромашка")
            .putString(PurchaserSellService.PURCHASER_INN, "7701234567")
            .commit()

        assertNull(purchasersFor(PrintGroup("goods")))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()

        /**
         * The id written into the receipt header's extra by OrderUtils.orderIdToJson, and the one
         * the saved receipts are looked up by.
         */
        val ORDER_ID: UUID = UUID.fromString("46ea2ff4-ed4e-5f2a-bc05-c096a893374d")
    }
}
