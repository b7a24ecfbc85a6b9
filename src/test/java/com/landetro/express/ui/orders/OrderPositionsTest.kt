package com.landetro.express.ui.orders

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment
import com.landetro.express.ui.orders.addoredititem.NomenclatureViewModel
import com.landetro.express.utils.formatCurrency
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * An order's positions as its positions screen shows them: a product added from the goods
 * catalogue, opened and removed again, a discount larger than its line, an accepted order with
 * none, a quantity typed as zero, and a product added by an agent without the right to change
 * products; a quantity typed back, a discount of thousands under plus, and a position gone before its save.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the positions list below the order's header.
@Config(application = LandetroExpressApp::class, qualifiers = "h800dp")
class OrderPositionsTest : ScreensTest() {
    private val app = RuntimeEnvironment.getApplication()
    // The order in work today: a filter installation (2000) and the call-out (500), 2500 paid.
    private val eventId = UUID.fromString("0761ff14-3732-5e3f-a482-01ce227ed2f3")
    private val orderId = UUID.fromString("c403ac2e-8c63-505e-9713-c1195892f076")

    /** Logs in; the order also holds two water filters (2 × 1500), still to be paid, and its positions screen opens. */
    private fun positionsScreen(): OrderListActivity {
        logIn()
        database.execSQL("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, sumPlan, amountFact, sumFact, orderId, isDeleted) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), eventId.toString(), "a35bf283-04d2-515c-b01f-819d69f877af", "1500.00", "0", "2.000", "3000.00", "2.000", "3000.00", orderId.toString(), 0))
        return start(OrderListActivity::class.java, Intent(app, OrderListActivity::class.java).putExtra("EVENT_ID", eventId).putExtra("ORDER_ID", orderId))
    }

    /** The goods tab's rows (name and quantity) once its list is shown. */
    private fun OrderListActivity.goods(): List<String>? {
        val list = (supportFragmentManager.findFragmentById(R.id.orders_list_fragment_container) as? OrderListItemsFragment)?.view
            ?.findViewById<RecyclerView>(R.id.order_list_position_recyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.order_list_item_description).text.trim()} ${it.findViewById<TextView>(R.id.order_list_item_quantity).text}"
        }
    }

    /** Taps the goods row named [name]. */
    private fun OrderListActivity.open(name: String) {
        val list = findViewById<RecyclerView>(R.id.order_list_position_recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.order_list_item_description).text.trim() == name }.performClick()
    }

    /** The goods tab's, the services tab's and the order's totals. */
    private fun OrderListActivity.totals(): List<String> {
        val tabs = findViewById<TabLayout>(R.id.order_list_tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.order_tab_item_subtitle).text.toString() } +
            findViewById<TextView>(R.id.order_list_order_amount).text.toString()
    }

    /** The position's screen once its item, its discount field and the reasons for a change are loaded. */
    private fun ItemsFragmentActivity.item(): View = waitFor {
        supportFragmentManager.fragments.filterIsInstance<AddOrEditItemFragment>().firstOrNull()
            ?.takeIf { ViewModelProvider(it)[NomenclatureViewModel::class.java].getChangeReasons(true).isNotEmpty() }
            ?.view?.takeIf { it.findViewById<View>(R.id.discount_edit_value) != null }
    }

    private fun currency(sum: String) = BigDecimal(sum).formatCurrency()

    @Test
    fun aProductAddedToTheOrderInWorkIsListedCountedAndRemoved() {
        val positions = positionsScreen()
        waitFor { positions.goods()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(currency("3000.00"), currency("2500.00"), currency("5500.00")), positions.totals())

        // Add → the goods catalogue → a cartridge, three of them → add.
        positions.findViewById<View>(R.id.order_list_items_add_button).performClick()
        val catalogue = opened(ItemsFragmentActivity::class.java)
        val items = catalogue.findViewById<RecyclerView>(R.id.goods_or_services_recycler_view)
        waitFor { (0 until items.childCount).map { items.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.goods_or_service_name).text == "Картридж сменный" } }
            .findViewById<View>(R.id.goods_or_services_item_base).performClick()
        val item = catalogue.item()
        // As a user looks at the screen first: the quantity field's first text (1) reaches the screen's debounced watcher.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) { item.findViewById<View>(R.id.add_edit_add_button).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(catalogue).clickMenuItem(R.id.item_add)

        // The cartridges are listed on the goods tab and counted in its total and the order's.
        assertEquals(listOf("Картридж сменный 3.000", "Фильтр для воды 2.000"), waitFor { positions.goods()?.takeIf { it.size == 2 } })
        assertEquals(listOf(currency("5100.00"), currency("2500.00"), currency("7600.00")), waitFor { positions.totals().takeIf { it[0] != currency("3000.00") } })

        // Opened from its row and removed, with the client's refusal as the reason.
        positions.open("Картридж сменный")
        val editor = opened(ItemsFragmentActivity::class.java)
        editor.item()
        shadowOf(editor).clickMenuItem(R.id.menu_remove)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Фильтр для воды 2.000"), waitFor { positions.goods()?.takeIf { it.size == 1 } })
        assertEquals(listOf(currency("3000.00"), currency("2500.00"), currency("5500.00")), waitFor { positions.totals().takeIf { it[0] != currency("5100.00") } })
    }

    @Test
    fun aDiscountLargerThanItsLineTakesTheWholeLine() {
        val positions = positionsScreen()
        waitFor { positions.goods()?.takeIf { it.isNotEmpty() } }

        // The two filters get a discount of 5000, more than their 3000.
        positions.open("Фильтр для воды")
        val editor = opened(ItemsFragmentActivity::class.java)
        editor.item().findViewById<EditText>(R.id.discount_edit_value).setText("5000")
        shadowOf(editor).clickMenuItem(R.id.menu_ready)

        // Nothing is left to pay for goods: the order counts only its services.
        assertEquals(listOf("-", currency("2500.00"), currency("2500.00")), waitFor { positions.totals().takeIf { it[0] != currency("3000.00") } })
    }

    @Test
    fun anAcceptedOrderWithNoPositionsOffersAddAndStartsOnIt() {
        // The accepted order of today, with no positions left.
        val accepted = UUID.fromString("46ea2ff4-ed4e-5f2a-bc05-c096a893374d")
        logIn()
        database.execSQL("DELETE FROM document_eventServicesMaterials WHERE ref = ?", arrayOf(accepted.toString()))
        val positions = start(OrderListActivity::class.java, Intent(app, OrderListActivity::class.java)
            .putExtra("EVENT_ID", accepted).putExtra("ORDER_ID", UUID.fromString("7cebfa7f-b8f8-519e-94b5-d61f4fce92ac")))

        // Once the empty goods tab has read the order's status, it offers Add.
        val empty = waitFor { positions.supportFragmentManager.findFragmentById(R.id.orders_list_fragment_container) as? EmptyOrderListFragment }
        waitFor { EmptyOrderListFragment::class.java.getDeclaredField("eventStatus").apply { isAccessible = true }.get(empty) }
        val add = empty.requireView().findViewById<View>(R.id.button_add_item)
        assertEquals(View.VISIBLE, add.visibility)

        // Add asks to start the order first; yes starts it and opens the goods catalogue.
        add.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(positions.getString(R.string.order_wasnt_start), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(ItemsFragmentActivity::class.java.name, waitFor { shadowOf(positions).nextStartedActivity }.component?.className)
        waitFor { database.query("SELECT st.name FROM document_event AS e JOIN enum_statusyEvents AS st ON st.id = e.status WHERE e.id = ?", arrayOf(accepted.toString()))
            .use { it.moveToFirst(); it.getString(0) }.takeIf { it == "InWork" } }
    }

    @Test
    fun aQuantityClearedToZeroCountsOnFromZeroWithPlus() {
        val item = filtersScreen().item()

        // The two filters' quantity typed as 0, as the field's debounced watcher reads it, then plus.
        item.findViewById<EditText>(R.id.add_edit_quantity_edit_text).setText("0")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        item.findViewById<View>(R.id.add_edit_add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1", item.findViewById<EditText>(R.id.add_edit_quantity_edit_text).text.toString())
        assertEquals(currency("1500.00"), item.findViewById<EditText>(R.id.add_edit_total_amount_edit_text).text.toString())
    }

    @Test
    fun withoutTheRightToChangeProductsOneIsAddedWithoutACrash() {
        // On a device an exception nothing catches on the main thread ends the app.
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            logIn()
            database.execSQL("DELETE FROM catalog_roleWebactions WHERE webAction IN (SELECT id FROM enum_webActions WHERE name = ?)", arrayOf("AddProductInOrder"))
            // The goods catalogue, as the order's add button opens it (shown until the order's rights are read).
            val catalogue = start(ItemsFragmentActivity::class.java, ItemsFragmentActivity.newInstance(app, eventId, orderId))
            val items = catalogue.findViewById<RecyclerView>(R.id.goods_or_services_recycler_view)
            waitFor { (0 until items.childCount).map { items.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.goods_or_service_name).text == "Картридж сменный" } }
                .findViewById<View>(R.id.goods_or_services_item_base).performClick()
            catalogue.item()
            // As a user looks at the screen first: its menu reads the rights.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(catalogue).clickMenuItem(R.id.item_add)
            waitFor { catalogue.isFinishing.takeIf { it } }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The two filters' position screen, opened from their row; as a user looks at it first, the quantity field's first text (2) reaches its debounced watcher. */
    private fun filtersScreen(): ItemsFragmentActivity {
        val positions = positionsScreen()
        waitFor { positions.goods()?.takeIf { it.isNotEmpty() } }
        positions.open("Фильтр для воды")
        val editor = opened(ItemsFragmentActivity::class.java)
        editor.item()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    @Test
    fun aQuantityTypedBackToAnEarlierValueCountsThatValue() {
        val item = filtersScreen().item()

        // The filters' quantity typed (edited in place, as a keyboard does) as 3, then 4, then 3 again, each read by the debounced watcher.
        val quantity = item.findViewById<EditText>(R.id.add_edit_quantity_edit_text)
        listOf("3", "4", "3").forEach {
            quantity.text.replace(0, quantity.text.length, it)
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(currency("4500.00"), item.findViewById<EditText>(R.id.add_edit_total_amount_edit_text).text.toString())
    }

    @Test
    fun aDiscountOfThousandsGrowsWithPlus() {
        val item = filtersScreen().item()

        // 1000 off the two filters, then plus: a third filter, and 1500 off the three.
        item.findViewById<EditText>(R.id.discount_edit_value).setText("1000")
        item.findViewById<View>(R.id.add_edit_add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(currency("3000.00"), item.findViewById<EditText>(R.id.add_edit_total_amount_edit_text).text.toString())
    }

    @Test
    fun aPositionGoneBeforeItsSaveLeavesTheAppRunning() {
        // On a device an exception nothing catches on the main thread ends the app.
        val crashes = mutableListOf<Throwable>()
        val logged = mutableListOf<Throwable>()
        val errors = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority == Log.ERROR && t != null) logged += t }
        }
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val editor = filtersScreen()
            // The filters' position leaves the device's database while its screen is open; ready then saves it.
            database.execSQL("DELETE FROM document_eventServicesMaterials WHERE ref = ? AND sku = ?", arrayOf(eventId.toString(), "a35bf283-04d2-515c-b01f-819d69f877af"))
            Timber.plant(errors)
            shadowOf(editor).clickMenuItem(R.id.menu_ready)
            waitFor { (crashes + logged).firstOrNull() }
        } finally {
            Timber.uproot(errors)
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
