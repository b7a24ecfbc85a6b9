package com.landetro.express.ui.sellreturn

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsViewModel
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.orders.OrderListActivity
import com.landetro.express.ui.orders.OrderListItemsFragment
import com.landetro.express.ui.receipt.ReceiptActivity
import com.landetro.express.ui.sellreturn.dialogs.SellReturnMarkingScanDialogFragment
import com.landetro.express.usecases.gateways.LocalRoleRepository
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch
import fiscalregister.Register
import java.math.BigDecimal
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Returns of a paid order as the app makes them: the sale printed on the register stand-in from the
 * receipt screen, then the return button of the order's positions screen, where the receipt screen
 * prints a full return or opens the return screen for the positions chosen there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class SellReturnTest : ScreensTest() {
    private val app = RuntimeEnvironment.getApplication()
    // The order in work today: a filter installation (2000) and the call-out (500).
    private val eventId = UUID.fromString("0761ff14-3732-5e3f-a482-01ce227ed2f3")
    private val orderId = UUID.fromString("c403ac2e-8c63-505e-9713-c1195892f076")
    /** Stands for the screen that starts the next one. */
    private val launcher by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Logs in, points the app at the register at [port] and prints the order's sale receipt, paid
     * in cash ([paid]); [order] adds to the order before the sale.
     */
    private fun paidOrder(port: Int, paid: String = "2500.00", order: () -> Unit = {}): Register {
        logIn()
        order()
        // A user who prints on the register: without the Atol Online role and with remote printing switched off.
        database.execSQL("DELETE FROM catalog_roleWebactions WHERE webAction IN (SELECT id FROM enum_webActions WHERE name = ?)", arrayOf("AtolOnlinePrint"))
        internal<LocalRoleRepository>("repository.LocalRoleRepositoryImpl", app)
            .setLocalRoleUseCaseAsync(SetLocalRoleUseCaseLaunch.LocalRoleToSet(Roles.REMOTE_PRINT, false))
        // The register set up on the settings screen, whose settings the whole app shares.
        val settings = start(CashRegisterSettingsActivity::class.java)
        ViewModelProvider(settings)[CashRegisterSettingsViewModel::class.java].apply {
            deviceType = CashRegisterType.ATOL_11F
            connectionType = ConnectionType.TCP
            deviceIpAddress = "127.0.0.1"
            this.port = port.toString()
            accessPassword = "30"
            userPassword = "1"
            writeDeviceSettings()
        }
        dropRegisterConnection()

        ReceiptActivity.startSellStateActivity(launcher, eventId, orderId, payments = hashMapOf(PaymentTypeEnum.CASH to BigDecimal(paid)))
        opened(ReceiptActivity::class.java).findViewById<Button>(R.id.receipt_print_receipt).performClick()
        opened(EventActivity::class.java)
        return Register.at("127.0.0.1:$port").also { assertEquals(Register.Kind.SELL, it.lastReceipt?.kind) }
    }

    /**
     * The receipt screen as the app opens it for a return: the order's services on its positions
     * screen, then the return button there; printing asks for a full or a partial return.
     */
    private fun returnReceipt(kind: Int): ReceiptActivity {
        OrderListActivity.startActivity(launcher, eventId, orderId, OrderState.CAN_RETURN)
        val positions = opened(OrderListActivity::class.java)
        val tabs = positions.findViewById<TabLayout>(R.id.order_list_tab_layout)
        waitFor { tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.order_tab_item_subtitle).text.takeIf { it.isNotEmpty() } }
        tabs.getTabAt(1)!!.select()
        val services = waitFor { (positions.supportFragmentManager.findFragmentById(R.id.orders_list_fragment_container) as? OrderListItemsFragment)?.view }
        val returnButton = services.findViewById<Button>(R.id.order_list_items_payment_button)
        waitFor { returnButton.takeIf { it.isShown && it.text == positions.getString(R.string.sell_return) } }.performClick()

        val receipt = opened(ReceiptActivity::class.java)
        receipt.findViewById<Button>(R.id.receipt_print_receipt).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(kind)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return receipt
    }

    /** Adds one of the position named [name] to the return. */
    private fun SellReturnActivity.add(name: String) {
        val rows = findViewById<RecyclerView>(R.id.sell_return_activity_recycler_view)
        waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.position_description_text_view).text == name } }
            .findViewById<View>(R.id.position_add_image_button).performClick()
    }

    private fun returnSums(): List<String> =
        database.query("SELECT totalAmount FROM document_cheque WHERE originalSalesCheck IS NOT NULL", arrayOf()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun aFullReturnPrintsTheWholeSale() {
        val register = paidOrder(6201)

        returnReceipt(FULL)
        opened(EventActivity::class.java)

        val document = register.lastReceipt!!
        assertEquals(Register.Kind.SELL_RETURN, document.kind)
        assertEquals(setOf("Установка фильтра", "Выезд мастера"), document.lines.map { it.name }.toSet())
        assertEquals(listOf("cash"), document.payments.map { it.type })
        assertEquals(0, BigDecimal("2500").compareTo(document.total))
        assertEquals(listOf("2500.00"), returnSums())
    }

    @Test
    fun aPartialReturnPrintsTheChosenPositions() {
        val register = paidOrder(6202)

        returnReceipt(PARTIAL)
        val screen = opened(SellReturnActivity::class.java)
        screen.findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout).getTabAt(1)!!.select()
        screen.add("Выезд мастера")
        screen.findViewById<Button>(R.id.sell_return_print_button).performClick()
        opened(EventActivity::class.java)

        val document = register.lastReceipt!!
        assertEquals(Register.Kind.SELL_RETURN, document.kind)
        assertEquals(listOf("Выезд мастера"), document.lines.map { it.name })
        assertEquals(0, BigDecimal("500").compareTo(document.total))
        assertEquals(listOf("500.00"), returnSums())
    }

    @Test
    fun aMarkedProductIsReturnedByScanningEachOfItsCodes() {
        val register = paidOrder(6204, "3100.00") {
            // Two marked valves, both codes scanned when they were handed over.
            val valve = UUID.randomUUID().toString()
            val position = UUID.randomUUID().toString()
            val vat = database.query("SELECT id FROM enum_vats LIMIT 1").use { it.moveToFirst(); it.getString(0) }
            database.execSQL("INSERT INTO catalog_rim (id, description, price, service, unit, vat, isMarked, isDeleted, deletionMark) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(valve, "Кран шаровой", "300.00", 0, "шт", vat, 1, 0, 0))
            database.execSQL("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, sumPlan, amountFact, sumFact, orderId, isDeleted) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(position, eventId.toString(), valve, "300.00", "0", "2.000", "600.00", "2.000", "600.00", orderId.toString(), 0))
            listOf(CODE to "VALVE1", CODE_2 to "VALVE2").forEach { (code, serial) ->
                database.execSQL("INSERT INTO document_eventServicesMaterials_marking (id, servicesMaterialsId, gtin, nomenclatureCode, scanNomenclatureCode, isScanned, isDeleted) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(UUID.randomUUID().toString(), position, "04600000000035", serial, code, 1, 0))
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        returnReceipt(PARTIAL)
        val screen = opened(SellReturnActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.sell_return_activity_recycler_view)
        waitFor { rows.getChildAt(0) }.findViewById<View>(R.id.position_constraint_layout).performClick()
        // The marked valves open their codes; each one scanned back is returned.
        val codes = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<SellReturnMarkingScanDialogFragment>().firstOrNull()?.view }
        listOf(CODE, CODE_2).forEach { code ->
            codes.findViewById<Toolbar>(R.id.marking_scan_toolbar).menu.performIdentifierAction(R.id.menu_barcode_reader, 0)
            val scanner = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        }
        screen.findViewById<Button>(R.id.sell_return_print_button).performClick()
        opened(EventActivity::class.java)

        val document = register.lastReceipt!!
        assertEquals(Register.Kind.SELL_RETURN, document.kind)
        assertEquals(listOf("Кран шаровой", "Кран шаровой"), document.lines.map { it.name })
        assertEquals(0, BigDecimal("600").compareTo(document.total))
    }

    private companion object {
        const val CODE = "010460000000003521VALVE1\u001D93abcd"
        const val CODE_2 = "010460000000003521VALVE2\u001D93abcd"
        /** The return kinds the receipt screen offers, in its order. */
        const val FULL = 0
        const val PARTIAL = 1
    }
}
