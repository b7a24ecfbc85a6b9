/*
 * Drives taking payment through the real screens under Robolectric and checks three things: what
 * reaches the Register object, what lands in the app's SQLite tables, and which intents get
 * started. Each test calls logInToAnUnpaidOrder first, which removes the order's payment row and
 * the print roles it was not given, and most then save register settings with registerAt.
 * openPayment builds on openCheckout, which walks the order card, the order row and the positions
 * screen to reach the checkout intent. print then starts the receipt screen from the payment
 * screen's next intent and taps print. The tests finish by reading the register's last document
 * and the count, paidForTheOrder and receiptFiscalStorage queries.
 */
package com.landetro.express.ui.payment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.orders.OrderListActivity
import com.landetro.express.ui.receipt.ReceiptActivity
import com.landetro.express.utils.formatCurrency
import fiscalregister.Register
import java.math.BigDecimal
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.garvera.framework.core.Terminal
import ru.garvera.framework.core.action.command.open_receipt_command.OpenSellReceiptCommand
import ru.garvera.framework.navigation.NavigationApi

/**
 * Taking payment for an order as the agent does it: from the order card's order row to its
 * positions, the checkout, the payment screen and the receipt screen, printed on the register
 * stand-in, through the server's fiscalisation or on the smart terminal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class PaymentJobsTest : ScreensTest() {
    /**
     * The application context, used to build intents, read strings and shadow the package manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The synced order in work: two services, 2000.00 and 500.00.
    private val eventId = UUID.fromString("0761ff14-3732-5e3f-a482-01ce227ed2f3")
    private val orderId = UUID.fromString("c403ac2e-8c63-505e-9713-c1195892f076")


    /**
     * Logs in. The stand-in's order comes paid; here it is still to be paid. Its agent may print
     * through Atol Online, which would take every sale, and through the server's register: the
     * [printRoles] kept say which.
     */
    private fun logInToAnUnpaidOrder(vararg printRoles: String) {
        // The deletes below act on the rows logIn leaves in place, so they have to come after it.
        logIn()
        // With its payment row gone the order reads as unpaid; after a sale, paidForTheOrder reads
        // the row the app writes back.
        database.execSQL("DELETE FROM document_orderPayment WHERE ref = ?", arrayOf(orderId.toString()))
        (listOf("AtolOnlinePrint", "RemotePrint") - printRoles).forEach {
            database.execSQL("DELETE FROM enum_webActions WHERE name = ?", arrayOf(it))
        }
    }

    /** The register's settings saved from their screen: an Atol 11F, or the [model]th in its list, at this address. */
    private fun registerAt(port: Int, model: Int = 0): Register {
        // The settings go in through the screen's own controls, so the test saves exactly what the
        // screen saves.
        val settings = start(CashRegisterSettingsActivity::class.java)
        // model is an index into the model spinner; the default 0 picks its first entry.
        settings.findViewById<Spinner>(R.id.cr_model_spinner).setSelection(model)
        settings.findViewById<Spinner>(R.id.cr_connection_methods_spinner).setSelection(1)
        settings.findViewById<View>(R.id.cr_device_button_relative_layout).performClick()
        // Advancing the main looper's clock by one second runs whatever the device button posted
        // before the address fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settings.findViewById<EditText>(R.id.ip_address_edit_text).setText("127.0.0.1")
        settings.findViewById<EditText>(R.id.port_edit_text).setText(port.toString())
        settings.findViewById<EditText>(R.id.cr_access_password).setText("30")
        settings.findViewById<EditText>(R.id.cr_user_password).setText("1")
        settings.findViewById<Button>(R.id.cr_settings_apply_button).performClick()
        // Returns the register for the same host and port the settings now point to, so its
        // documents are the ones this app's sale produced.
        return Register.at("127.0.0.1:$port")
    }

    /**
     * A depth-first search that collects every view carrying id, including root itself, in tree
     * order. findViewById returns only the first match, while the card can hold several rows with
     * the same id.
     */
    private fun views(root: View, id: Int): List<View> = when {
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The order card, its order row, the services tab and the checkout button. */
    private fun openCheckout(): Intent {
        val card = start(EventActivity::class.java, EventActivity.intent(app, eventId))
        // The lambda yields null until a row appears whose top text reads as the order string,
        // which is how the order's row is told apart from the card's other rows.
        val row = waitFor {
            views(card.window.decorView, R.id.order_information_constraint_layout).firstOrNull {
                it.findViewById<TextView>(R.id.order_information_top_text_view).text == card.getString(R.string.order)
            }
        }
        // The click starts the positions screen; the next line takes that intent from the card's
        // shadow and starts it.
        row.performClick()
        val positions = start(OrderListActivity::class.java, shadowOf(card).nextStartedActivity)
        // Tab index 1 is the services tab.
        positions.findViewById<TabLayout>(R.id.order_list_tab_layout).getTabAt(1)!!.select()
        // The checkout follows the order's state, known once its positions are listed.
        waitFor { positions.findViewById<RecyclerView>(R.id.order_list_position_recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Tapping checkout starts the next screen; waitFor covers the case where it is started
        // later.
        positions.findViewById<Button>(R.id.order_list_items_payment_button).performClick()
        // Returns the intent rather than a screen, so callers can choose how to use it: start it,
        // drive it through a lifecycle controller, or compare its action.
        return waitFor { shadowOf(positions).nextStartedActivity }
    }

    /** The payment screen the checkout opens, its sums filled in once the order's total is read. */
    private fun openPayment(): PaymentActivity {
        val payment = start(PaymentActivity::class.java, openCheckout())
        // The cash field stays empty until the order's total has been read, so a non-empty field
        // means the sums are ready.
        waitFor { payment.findViewById<EditText>(R.id.payment_cash_input).text.takeIf { it.isNotEmpty() } }
        return payment
    }

    /** Prints on the receipt screen; it then opens the main screen and the order card. */
    private fun print(receiptIntent: Intent, done: Boolean = true): ReceiptActivity {
        val receipt = start(ReceiptActivity::class.java, receiptIntent)
        // Waits for the total to be shown before printing, so the click acts on a loaded receipt.
        waitFor { receipt.findViewById<TextView>(R.id.receipt_total_amount_textview).text.takeIf { it.isNotEmpty() } }
        receipt.findViewById<Button>(R.id.receipt_print_receipt).performClick()
        // When printing fails, no screen follows; done = false skips this wait.
        if (done) waitFor { shadowOf(receipt).nextStartedActivity }
        return receipt
    }

    /**
     * The table and column are pasted into the SQL and only orderId is bound. The result is 0 when
     * no row matches.
     */
    private fun count(table: String, column: String): Int =
        database.query("SELECT COUNT(*) FROM $table WHERE $column = ?", arrayOf(orderId.toString())).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Reads the sum of the first payment row. With no row, the cursor has no first row and the
     * read throws, so this is only called after a sale.
     */
    private fun paidForTheOrder(): BigDecimal =
        database.query("SELECT sum FROM document_orderPayment WHERE ref = ?", arrayOf(orderId.toString())).use {
            it.moveToFirst(); BigDecimal(it.getString(0))
        }

    /** The fiscal storage number on the order's saved receipt. */
    private fun receiptFiscalStorage(): String =
        database.query("SELECT fiscalStorageNumber FROM document_cheque WHERE orderId = ?", arrayOf(orderId.toString())).use {
            it.moveToFirst(); it.getString(0)
        }

    /**
     * Compares with compareTo, so scale is ignored: 2500.00 eq "2500" passes, while equals would
     * fail.
     */
    private fun BigDecimal.eq(expected: String) = assertEquals(0, compareTo(BigDecimal(expected)))

    @Test
    fun cashTakenOnThePaymentScreenIsPrintedOnTheRegisterAndPaysTheOrder() {
        logInToAnUnpaidOrder()
        val register = registerAt(6301)

        val payment = openPayment()
        // 3000 handed over against the 2500.00 total.
        payment.findViewById<EditText>(R.id.payment_cash_input).setText("3000")
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        print(shadowOf(payment).nextStartedActivity)

        val sale = register.documents.last()
        assertEquals(Register.Kind.SELL, sale.kind)
        assertEquals(listOf("Установка фильтра", "Выезд мастера"), sale.lines.map { it.name })
        assertEquals(listOf("cash"), sale.payments.map { it.type })
        // The register holds 2500: the 3000 taken, less 500 given back as change.
        register.cash.eq("2500")
        // The saved receipt carries the fiscal storage serial the register reported.
        assertEquals(register.fsSerial, receiptFiscalStorage())
        paidForTheOrder().eq("2500")
    }

    @Test
    fun onAShtrihTheTwentyPercentRatesPrintInTheirTaxGroupsAndPayTheOrder() {
        logInToAnUnpaidOrder()
        // Only the call-out row gets the other rate, so the two lines fall into different tax
        // groups.
        database.execSQL("UPDATE catalog_rim SET vat = (SELECT id FROM enum_vats WHERE name = ?) WHERE description = ?", arrayOf("Percent120", "Выезд мастера"))
        // model = 2 selects the third entry in the model list.
        val register = registerAt(6305, model = 2)

        val payment = openPayment()
        // No sum is typed, so the prefilled cash field is used as it is and pays the total in
        // full.
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        print(shadowOf(payment).nextStartedActivity)

        // 20 % in tax group 1 and 20/120 in group 5, which the register's table names 18% and 18/118.
        val sale = register.documents.last()
        assertEquals(listOf("Установка фильтра" to "18%", "Выезд мастера" to "18/118"), sale.lines.map { it.name to it.vat })
        assertEquals(listOf("cash"), sale.payments.map { it.type })
        paidForTheOrder().eq("2500")
    }

    @Test
    fun aMixedPaymentGoesOnTheCardFirstAndGivesChangeFromTheCash() {
        logInToAnUnpaidOrder()
        val register = registerAt(6302)

        val payment = openPayment()
        // Switches the screen to mixed payment, which shows both the card and the cash inputs.
        payment.findViewById<View>(R.id.payment_mixed_imageView).performClick()
        payment.findViewById<EditText>(R.id.payment_card_input).setText("1500")
        // Card 1500 plus cash 1500 is 3000 against 2500, so 500 has to be given back.
        payment.findViewById<EditText>(R.id.payment_cash_input).setText("1500")
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        print(shadowOf(payment).nextStartedActivity)

        val sale = register.documents.last()
        // stripTrailingZeros().toPlainString() turns 1500.00 into "1500", so sums compare as plain
        // strings.
        assertEquals(listOf("cash" to "1500", "electronic" to "1500"), sale.payments.map { it.type to it.sum.stripTrailingZeros().toPlainString() })
        // The card part stays whole; the 500 change comes out of the cash, leaving 1500 - 500 =
        // 1000.
        register.cash.eq("1000")
        paidForTheOrder().eq("2500")
    }

    @Test
    fun aConfirmedPartPaymentPutsTheRestOnCredit() {
        logInToAnUnpaidOrder()
        val register = registerAt(6304)

        val payment = openPayment()
        payment.findViewById<EditText>(R.id.payment_cash_input).setText("1000")
        // Confirming accepts 1000 against 2500, leaving 1500 unpaid.
        payment.findViewById<Button>(R.id.payment_confirm_button).performClick()
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        print(shadowOf(payment).nextStartedActivity)

        // Lines settled in part and on credit (1214 = 5); the order now pays on credit.
        val sale = register.documents.last()
        // Compared as a set because the order of the two payments is not checked; the rest is 2500
        // - 1000 = 1500.
        assertEquals(setOf("cash" to "1000", "credit" to "1500"), sale.payments.map { it.type to it.sum.stripTrailingZeros().toPlainString() }.toSet())
        assertEquals(listOf("5", "5"), sale.lines.map { it.tags[1214] })
        val status = database.query("SELECT s.name FROM document_order o JOIN enum_orderStatus s ON s.id = o.status WHERE o.id = ?", arrayOf(orderId.toString()))
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals("CreditPayment", status)
        // Only the cash part counts as paid for the order.
        paidForTheOrder().eq("1000")
    }

    @Test
    fun aConfirmedCardPartBecomesTheAmountDue() {
        // No register is set up, because this test stays on the payment screen.
        logInToAnUnpaidOrder()

        val payment = openPayment()
        payment.findViewById<View>(R.id.payment_card_image_view).performClick()
        payment.findViewById<EditText>(R.id.payment_card_input).setText("1000")
        payment.findViewById<Button>(R.id.payment_confirm_button).performClick()

        // Compared against formatCurrency's output so the expected text is formatted the same way
        // the screen formats it.
        assertEquals(BigDecimal("1000.00").formatCurrency(), payment.findViewById<TextView>(R.id.payment_total_amount_tv).text.toString())
    }

    @Test
    fun anUnderpaidSumKeepsTheReceiptButtonOffWhenTheScreenComesBack() {
        logInToAnUnpaidOrder()
        // Built through a controller rather than start, so the test can drive the screen's
        // lifecycle.
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, openCheckout()).setup()
        val payment = screen.get()
        waitFor { payment.findViewById<EditText>(R.id.payment_cash_input).text.takeIf { it.isNotEmpty() } }

        payment.findViewById<EditText>(R.id.payment_cash_input).setText("1000")
        // The screen is paused, stopped and brought back, and 1000 is still short of 2500 when it
        // returns.
        screen.pause().stop().restart().start().resume()

        assertFalse(payment.findViewById<Button>(R.id.payment_get_receipt_button).isEnabled)
    }

    @Test
    fun aRegisterOutOfPaperSaysSoAndLeavesTheOrderUnpaid() {
        logInToAnUnpaidOrder()
        // The paper runs out before the sale. Resetting the toasts makes the latest toast one from
        // this run.
        registerAt(6303).paperOut = true
        ShadowToast.reset()

        val payment = openPayment()
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        // done = false, since a failed print opens no next screen.
        val receipt = print(shadowOf(payment).nextStartedActivity, done = false)

        assertEquals(app.getString(R.string.fiscal_out_of_paper_exception), waitFor { ShadowToast.getTextOfLatestToast() })
        // The receipt screen stays open, and neither a receipt row nor a payment row is written.
        assertNull(shadowOf(receipt).nextStartedActivity)
        assertEquals(0, count("document_cheque", "orderId"))
        assertEquals(0, count("document_orderPayment", "ref"))
    }

    @Test
    fun withRemotePrintingTheServerFiscalisesTheSaleAndTheAppPollsUntilItIsDone() {
        // Keeps RemotePrint and drops AtolOnlinePrint. No register is set up, so the sale goes
        // through the server.
        logInToAnUnpaidOrder("RemotePrint")

        val payment = openPayment()
        payment.findViewById<Button>(R.id.payment_get_receipt_button).performClick()
        print(shadowOf(payment).nextStartedActivity)

        // The server's register numbers come with its answer "done", not with the first "wait".
        assertEquals("9999078900004312", receiptFiscalStorage())
        paidForTheOrder().eq("2500")
    }

    @Test
    fun onTheSmartTerminalTheCheckoutHandsTheSaleToItsSystem() {
        logInToAnUnpaidOrder()
        // The terminal's own system, which takes its payment screen's intent, is on this device.
        val paymentScreen = NavigationApi.createIntentForSellReceiptPayment()
        // The activity gets a filter on the payment intent's action with the default category,
        // which an implicit startActivity needs in order to resolve.
        val system = ComponentName("ru.garvera.system", "ru.garvera.system.PaymentActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(system)
            addIntentFilterForActivity(system, IntentFilter(paymentScreen.action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }

        // The checkout hands over the terminal's payment intent rather than opening the app's own
        // payment screen.
        assertEquals(paymentScreen.action, openCheckout().action)

        // The last command the terminal received must be the sell receipt; any other kind fails
        // the cast.
        val sale = Terminal.commands.last() as OpenSellReceiptCommand
        val positions = sale.positions.map { it.position }
        assertEquals(setOf("Установка фильтра" to "2000", "Выезд мастера" to "500"),
            positions.map { it.name to it.price.stripTrailingZeros().toPlainString() }.toSet())
        // Every position is a service with quantity one, compared with compareTo so scale is
        // ignored.
        assertTrue(positions.all { it.isService && it.quantity.compareTo(BigDecimal.ONE) == 0 })
        assertEquals(eventId.toString(), sale.extra.extra.getString("orderId"))
    }
}
