/*
 * Seeds the app's database with an event, two catalogue products and one position for each, then
 * opens OrderListActivity for that event. The test checks that the goods tab, the services tab and
 * the order total show sums worked out from those positions. eventually runs the main looper until
 * the order amount appears, and the assertions follow.
 */
package com.landetro.express.ui.orders

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressApp
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.utils.formatCurrency
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order positions screen as the order card opens it: the goods and services tabs and the order
 * amount come from the positions in the app's database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class OrderListScreenTest {

    /**
     * Polls for up to 5000 ms, running pending main-looper tasks and sleeping 10 ms between
     * checks. It returns silently on timeout, so a screen that never loads fails at the assertion
     * that follows.
     */
    private fun eventually(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anOrdersGoodsAndServicesAreShownWithTheirTotals() {
        val app = RuntimeEnvironment.getApplication()
        // Writes go straight to the database behind the app's graph, the same database the screen
        // reads.
        val database = LandetroExpressAppBase.getLandetroExpressAppBase(app).graph.db.openHelper.writableDatabase
        val status = UUID.randomUUID().toString()
        val eventId = UUID.randomUUID()
        val filter = UUID.randomUUID().toString()
        val repair = UUID.randomUUID().toString()
        // The event's status row is named InWork.
        database.execSQL("INSERT INTO enum_statusyEvents (id, name) VALUES (?, ?)", arrayOf(status, "InWork"))
        database.execSQL("INSERT INTO document_event (id, date, client, importance, status) VALUES (?, ?, ?, ?, ?)",
            arrayOf(eventId.toString(), "2026-12-17T09:00:00.000+03:00", UUID.randomUUID().toString(), UUID.randomUUID().toString(), status))
        // service 0 puts the filter on the goods tab, and service 1 puts the repair on the
        // services tab.
        database.execSQL("INSERT INTO catalog_rim (id, description, price, service, unit, vat) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(filter, "Filter", "150.00", 0, "pcs", UUID.randomUUID().toString()))
        database.execSQL("INSERT INTO catalog_rim (id, description, price, service, unit, vat) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(repair, "Repair", "500.00", 1, "h", UUID.randomUUID().toString()))
        // The sums use amountFact rather than amountPlan. For example, 2 × 150 − 20 gives 280,
        // where amountPlan 1 would have given 130.
        database.execSQL("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, amountFact) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), eventId.toString(), filter, "150.00", "20.00", "1.000", "2.000"))
        // 1.5 × 500 gives 750 for the services tab.
        database.execSQL("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, amountFact) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), eventId.toString(), repair, "500.00", "0", "1.00", "1.50"))

        // Only EVENT_ID is passed, with no ORDER_ID.
        val intent = Intent(app, OrderListActivity::class.java).putExtra("EVENT_ID", eventId)
        val screen = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().get()
        val amount = screen.findViewById<TextView>(R.id.order_list_order_amount)
        eventually { amount.text.isNotEmpty() }

        // The order amount is 280 + 750 = 1030, formatted the same way as on screen.
        assertEquals(BigDecimal("1030.00").formatCurrency(), amount.text.toString())
        val tabs = screen.findViewById<TabLayout>(R.id.order_list_tab_layout)
        val subtitles = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.order_tab_item_subtitle).text.toString()
        }
        // The subtitles are read in tab order, goods first and then services.
        assertEquals(listOf(BigDecimal("280.00").formatCurrency(), BigDecimal("750.00").formatCurrency()), subtitles)
    }
}
