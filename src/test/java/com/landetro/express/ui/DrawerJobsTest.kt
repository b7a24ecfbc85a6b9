package com.landetro.express.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.ui.about.AboutFragment
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsViewModel
import com.landetro.express.ui.devicesettings.DevicesSettingsFragment
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.orders.OrdersPositionItem
import com.landetro.express.ui.orders.OrdersViewModel
import com.landetro.express.ui.shiftinfo.ShiftInfoFragment
import com.landetro.express.utils.formatCurrency
import com.landetro.express.view.button.TimerButton
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.Config

/** The drawer's jobs beyond the lists: sync by hand, the route and its cash, the About page and the Cash registers page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class DrawerJobsTest : ScreensTest() {

    private fun MainActivity.select(item: Int) =
        onNavigationItemSelected(findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))

    private fun orderNumbers(main: MainActivity) = ViewModelProvider(main)[OrdersViewModel::class.java]
        .events.value?.filterIsInstance<OrdersPositionItem>()?.map { it.number }?.sorted()

    /** The rows of one of the server's tables as it keeps them (what the app sent included). */
    private fun serverRows(table: String) = JsonParser.parseString(serverStandIn.stateFile("state.json").readText())
        .asJsonObject["Tables"].asJsonObject[table]?.asJsonObject?.entrySet()?.map { it.value.asJsonObject["Fields"].asJsonObject }.orEmpty()

    @Test
    fun theDrawersSyncBringsInTheServersNewOrder() {
        val main = start(MainActivity::class.java, logIn())
        waitFor { orderNumbers(main)?.takeIf { it.size == 2 } }

        // The dispatcher gives the user a new order today: the first order's row under a new id and number.
        val today = LocalDate.now().toString()
        val order = JsonParser.parseString(File("stubs/server-data/tables.json").readText().replace("\"TODAY", "\"$today"))
            .asJsonObject["Document.Event"].asJsonArray[0].asJsonObject.apply {
                addProperty("Id", UUID.randomUUID().toString())
                addProperty("Number", "0004")
                addProperty("NumberOfExternalSystem", "EXT-0004")
            }
        serverStandIn.putRows("Document.Event", JsonArray().apply { add(order) })

        main.select(R.id.nav_sync)
        assertEquals(listOf("EXT-0001", "EXT-0004", "S01-000003"), waitFor { orderNumbers(main)?.takeIf { it.size == 3 } })
    }

    @Test
    fun aRouteIsStartedAndClosedWithItsCashHandedOver() {
        // The demo user has no open route on the server.
        val demoUserId = "7bde3eeb-80dd-592d-8dbb-23b480a5cc3f"
        val main = start(MainActivity::class.java, logIn(user = "demo", password = "demo"))
        val routeButton = waitFor { main.findViewById<TimerButton>(R.id.route_timer_button) }
        routeButton.performClick()
        val routeId = waitFor {
            database.query("SELECT id FROM document_route WHERE userId = ? AND endDateTime IS NULL", arrayOf(demoUserId))
                .use { if (it.moveToFirst()) it.getString(0) else null }
        }
        // Cash taken on the route, as a cash sale records it.
        database.execSQL("INSERT INTO document_cash_balance_status_history (id, routeId, status, cashAmount, dateTime) VALUES (?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), routeId, "8f808ba7-ce55-5c9e-98da-8c0210413543", "1500.00", "2026-01-01T10:00:00.000+03:00"))

        // With cash to pay back, the route button leads to the route page.
        waitFor { routeButton.takeIf { it.isEnabled } }.performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShiftInfoFragment>().firstOrNull()?.view }
        assertEquals(BigDecimal("1500.00").formatCurrency(), waitFor { page.findViewById<TextView>(R.id.cash_amount_textView).text.toString().ifEmpty { null } })

        page.findViewById<Button>(R.id.give_cash_button).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val cashBox = (0 until dialog.listView.count).first { dialog.listView.adapter.getItem(it) == "Деньги в кассе" }
        dialog.listView.performItemClick(null, cashBox, cashBox.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The closed route, its Closed status and the cash handed over to the cash box reach the server.
        waitFor { serverRows("Document.Route").firstOrNull { it["Id"].asString == routeId && !it["EndDateTime"].isJsonNull } }
        assertEquals(setOf("ffa611cf-1f28-5d9f-a37f-338579c822a1", "c73e0d7a-edda-5ed5-ad55-18de1aa4ec30"), // Open, Closed
            serverRows("Document.RouteStatusHistory").filter { it["RouteId"].asString == routeId }.map { it["Status"].asString }.toSet())
        val cash = serverRows("Document.CashBalanceStatusHistory").single { it["RouteId"].asString == routeId }
        assertEquals("b3cfdfd4-94bf-58ad-9b5e-2fb52d562576", cash["Status"].asString) // MoneyInCashbox
        assertEquals(BigDecimal("1500.00"), cash["CashAmount"].asBigDecimal)
    }

    @Test
    fun aboutSendsTheLogsAndSwitchesExperimentalSync() {
        val main = start(MainActivity::class.java, logIn())
        main.select(R.id.nav_about)
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().firstOrNull()?.view }

        page.findViewById<SwitchCompat>(R.id.about_setting_sync_switch).performClick()
        assertTrue(main.getSharedPreferences("ADDITIONAL_SETTINGS", Context.MODE_PRIVATE).getBoolean("experimental_sync", false))

        // The switch's log line is stored in the background: the user sends again until it is among the logs the server got.
        waitFor {
            page.findViewById<Button>(R.id.about_send_log).performClick()
            serverStandIn.stateFile("elk.ndjson").takeIf { it.exists() }?.readText()?.takeIf { "\"message\":\"Experimental Sync: true" in it }
        }
    }

    /** The Cash registers page opened anew from the drawer (after the About page), once its remote-printing switch is shown. */
    private fun MainActivity.openCashRegisters(): View {
        select(R.id.nav_about)
        waitFor { supportFragmentManager.fragments.filterIsInstance<AboutFragment>().firstOrNull() }
        select(R.id.nav_cash_registers)
        return waitFor { supportFragmentManager.fragments.filterIsInstance<DevicesSettingsFragment>().firstOrNull()?.view
            ?.takeIf { it.findViewById<View>(R.id.remote_fiscal_frame_layout).visibility == View.VISIBLE } }
    }

    @Test
    fun remotePrintingIsSwitchedOffAndOnAgainOnTheCashRegistersPage() {
        val intent = logIn()
        // The agent prints through the server's register, not through Atol Online, and has a register set up.
        database.execSQL("DELETE FROM catalog_roleWebactions WHERE webAction IN (SELECT id FROM enum_webActions WHERE name = ?)", arrayOf("AtolOnlinePrint"))
        ViewModelProvider(start(CashRegisterSettingsActivity::class.java))[CashRegisterSettingsViewModel::class.java].apply {
            deviceType = CashRegisterType.ATOL_11F
            connectionType = ConnectionType.TCP
            deviceIpAddress = "127.0.0.1"
            port = "6116"
            writeDeviceSettings()
        }
        val main = start(MainActivity::class.java, intent)
        fun View.switch() = findViewById<Switch>(R.id.remote_fiscalization_switch)
        fun View.xReport() = findViewById<Button>(R.id.devices_settings_x_report_button).let { it.isEnabled to it.alpha }

        // Remote printing is on at first: the register's buttons are locked and dimmed, its switch is not.
        var page = main.openCashRegisters()
        assertTrue(page.switch().isChecked && page.switch().isEnabled)
        assertEquals(false to 0.5f, page.xReport())

        page.switch().performClick()
        assertEquals(true to 1f, page.xReport())
        // Kept: the page opens again with remote printing off.
        page = waitFor { main.openCashRegisters().takeIf { !it.switch().isChecked } }
        assertEquals(true to 1f, page.xReport())

        page.switch().performClick()
        assertEquals(false to 0.5f, page.xReport())
        page = waitFor { main.openCashRegisters().takeIf { it.switch().isChecked } }
        assertTrue(page.switch().isEnabled)
        assertEquals(false to 0.5f, page.xReport())
    }
}
