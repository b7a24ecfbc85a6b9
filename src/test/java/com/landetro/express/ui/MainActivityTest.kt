package com.landetro.express.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.LandetroExpressApp
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.sync.SyncEvents
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.orders.EventStatusGroup
import com.landetro.express.ui.orders.OrdersPositionItem
import com.landetro.express.ui.orders.OrdersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class MainActivityTest : ScreensTest() {

    private fun orderNumbers(orders: OrdersViewModel) =
        orders.events.value?.filterIsInstance<OrdersPositionItem>()?.map { it.number }?.sorted()

    @Test
    fun theOrdersOfTheDayAreListedFilteredAndSearched() {
        val main = start(MainActivity::class.java, logIn())
        val orders = ViewModelProvider(main)[OrdersViewModel::class.java]

        // Today's accepted and in-work orders from the server, under one date header.
        assertEquals(listOf("EXT-0001", "S01-000003"), waitFor { orderNumbers(orders)?.takeIf { it.size == 2 } })
        assertEquals(3, waitFor { main.findViewById<RecyclerView>(R.id.orders_recycler_view).adapter?.itemCount?.takeIf { it == 3 } })

        // What the page does when its search menu appears; the filter and search then apply.
        orders.clearFilters()
        orders.selectedFilter.value = EventStatusGroup.Fulfilled
        waitFor { orderNumbers(orders)?.takeIf { it.isEmpty() } }

        orders.selectedFilter.value = EventStatusGroup.All
        orders.searchString.value = "000003"
        assertEquals(listOf("S01-000003"), waitFor { orderNumbers(orders)?.takeIf { it.size == 1 } })
    }

    @Test
    fun aScannedOrderBarcodeOpensThatOrder() {
        val main = start(MainActivity::class.java, logIn())
        val orders = ViewModelProvider(main)[OrdersViewModel::class.java]
        waitFor { orderNumbers(orders)?.takeIf { it.size == 2 } }
        val order = orders.events.value!!.filterIsInstance<OrdersPositionItem>().first { it.number == "S01-000003" }

        // The orders page starts the scanner so; its result comes back to the activity.
        IntentIntegrator(main).initiateScan()
        val scanner = shadowOf(main).nextStartedActivity
        // An order barcode: a prefix, the order number (S01-000003), a colon and 15 digits.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "AS01-000003:123456789012345"))

        val opened = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(EventActivity::class.java.name, opened.component?.className)
        assertEquals(order.orderId, opened.getSerializableExtra("eventIdKey"))
    }

    @Test
    fun anExitWhoseUploadFailedLeavesTheUserLoggedInAfterTheNextSync() {
        // The demo user has no open route, so the exit starts without asking.
        val main = start(MainActivity::class.java, logIn(user = "demo", password = "demo"))
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        val events = LandetroExpressAppBase.getLandetroExpressAppBase(main).graph.synchronization().syncEvents.test()
        val address = System.getProperty("landetro.server")!!
        serverStandIn.stop()
        main.onNavigationItemSelected(menu.findItem(R.id.nav_exit))
        waitFor { events.values().firstOrNull { it != SyncEvents.SYNC_SUCCESS } }

        serverStandIn.start(address.substringAfterLast(':').toInt())
        main.onNavigationItemSelected(menu.findItem(R.id.nav_sync))
        waitFor { events.values().firstOrNull { it == SyncEvents.SYNC_SUCCESS } }
        val loggedOut = runCatching {
            waitFor(3_000) { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AuthorizationActivity::class.java.name } }
        }
        assertTrue(loggedOut.isFailure)
    }

    @Test
    fun aRoleCheckThatFailsAsTheScreenOpensLeavesTheOrderSearchWorkingAndTheCashRegisterItemUpdatedAtTheNextSync() {
        val signedIn = logIn()
        // The role check fails while its table is away; the drawer header, looked up alongside, is waited for before it returns.
        database.execSQL("ALTER TABLE catalog_roleWebactions RENAME TO roles_away")
        val main = start(MainActivity::class.java, signedIn)
        waitFor { main.findViewById<TextView>(R.id.navigation_header_orders_user_name).text.takeIf { it.isNotEmpty() } }
        database.execSQL("ALTER TABLE roles_away RENAME TO catalog_roleWebactions")
        val orders = ViewModelProvider(main)[OrdersViewModel::class.java]
        orders.searchString.value = "000003"
        assertEquals(listOf("S01-000003"), waitFor { orderNumbers(orders)?.takeIf { it.size == 1 } })

        // The agent may use the register, so the item shows once the sync's check has run.
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        main.onNavigationItemSelected(menu.findItem(R.id.nav_sync))
        assertTrue(waitFor { menu.findItem(R.id.nav_cash_registers).isVisible.takeIf { it } })
    }
}
