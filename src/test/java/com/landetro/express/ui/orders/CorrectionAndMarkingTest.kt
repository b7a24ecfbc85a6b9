/*
 * Drives two order flows end to end under Robolectric. The first flow sends a correction from the
 * order's services tab, with a photo and a reason, until its rows are read back through serverRow.
 * The second scans a marking code against a goods position until the app's database marks the code
 * and raises the delivered amount. Each test logs in and calls cameraApp first, then starts
 * OrderListActivity from a bare launcher activity and catches each screen it starts with opened.
 * The correction tests share shoot, which plays the camera app; the photo id it returns links the
 * local correction row to the server row.
 */
package com.landetro.express.ui.orders

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.cameraApp
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.adjustment.AdjustmentActivity
import com.landetro.express.ui.adjustment.AdjustmentViewModel
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.orders.dialogs.MarkingScanDialogFragment
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An order's positions screen as the order card opens it: a correction sent with its reason and
 * photo, and marking codes scanned against a position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class CorrectionAndMarkingTest : ScreensTest() {
    /**
     * Used for filesDir in shoot and for reading the application's queue of started activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    // The order in work today: a filter installation and the call-out.
    private val eventId = UUID.fromString("0761ff14-3732-5e3f-a482-01ce227ed2f3")
    /**
     * The event id also appears in stubs/server-data/tables.json under Document.Event, and the
     * second test reloads that row from there.
     */
    private val orderId = UUID.fromString("c403ac2e-8c63-505e-9713-c1195892f076")
    /** Stands for the screen that starts the next one. */
    private val launcher by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The order's positions screen, showing its services. */
    private fun servicesFragment(): OrderListItemsFragment {
        // Started from launcher, as another screen would start it, so opened has to pick the new
        // OrderListActivity out of what was started.
        OrderListActivity.startActivity(launcher, eventId, orderId, OrderState.CAN_RETURN)
        val positions = opened(OrderListActivity::class.java)
        val tabs = positions.findViewById<TabLayout>(R.id.order_list_tab_layout)
        // The second tab is selected only once its subtitle has text, which shows its positions
        // are loaded.
        waitFor { tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.order_tab_item_subtitle).text.takeIf { it.isNotEmpty() } }
        tabs.getTabAt(1)!!.select()
        // The fragment must already have a view, because the tests search it with requireView.
        return waitFor { (positions.supportFragmentManager.findFragmentById(R.id.orders_list_fragment_container) as? OrderListItemsFragment)?.takeIf { it.view != null } }
    }

    @Test
    fun aCorrectionIsSentWithItsReasonAndPhoto() {
        logIn()
        cameraApp()
        val services = servicesFragment()

        // The correction button, shown from its stub once the order is in work.
        val correction = services.getString(R.string.adjustment_title)
        // The button is found by its title text, and isShown skips any copy of it that is not on
        // screen.
        waitFor { ArrayList<View>().also { services.requireView().findViewsWithText(it, correction, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }.performClick()
        // The correction button first asks for a photo from the positions screen, so the camera is
        // answered there before AdjustmentActivity appears.
        val photoId = shoot(services.requireActivity())

        val adjustment = opened(AdjustmentActivity::class.java)
        // The reasons must be loaded first, or the reason dialog opened below would have nothing
        // to pick.
        waitFor { ViewModelProvider(adjustment)[AdjustmentViewModel::class.java].reasons.takeIf { it.isNotEmpty() } }
        // Saving is offered once a reason is picked.
        val save = adjustment.findViewById<View>(R.id.floating_button_adjustment_activity)
        assertFalse(save.isShown)
        shadowOf(adjustment).clickMenuItem(R.id.menu_adjustment_choose_reason)
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 picks the second reason, whose id is checked against the server row at the
        // end.
        reasons.listView.performItemClick(null, 1, 1)
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { save.takeIf { it.isShown } }.performClick()
        opened(EventActivity::class.java)

        // The order waits for its correction on the server, with the photo and the reason picked.
        assertEquals("9e4afc00-658d-509a-93bf-00d8315453cc", waitFor { serverRow("Document.Event", eventId.toString())?.get("Status")?.asString?.lowercase()?.takeIf { it.startsWith("9e4") } })
        // The local correction table links the photo id to the correction's id, which is also the
        // key of its server row.
        val correctionId = database.query("SELECT id FROM document_correction_order_photos WHERE photoId = ?", arrayOf(photoId)).use { it.moveToFirst(); it.getString(0) }
        val sent = waitFor { serverRow("Document.CorrectionOrderPhotos", correctionId) }
        assertEquals(orderId.toString(), sent.get("OrderId").asString.lowercase())
        assertEquals(photoId, sent.get("PhotoId").asString.lowercase())
        assertEquals("2bd8f4c9-90f6-5c30-b5ae-8dd5152eb903", sent.get("CorrectionReasonId").asString.lowercase())
    }

    /** The camera app takes the photo [screen] asked for into the file handed to it; gives the photo's id. */
    private fun shoot(screen: Activity): String {
        // Takes the camera intent the screen started for a result; each call takes the next one in
        // the queue.
        val shot = shadowOf(screen).nextStartedActivityForResult
        // The app hands the camera a Uri in MediaStore.EXTRA_OUTPUT, naming the file the photo is
        // to be written to.
        val photo = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Maps the part of the Uri's path after private_event_photos/ onto photo/private/event/ in
        // filesDir, and writes three bytes there so the photo file exists and is not empty.
        File(app.filesDir, "photo/private/event/" + photo.path!!.substringAfter("private_event_photos/")).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        // The photo id is the file name without its extension; for example, a segment of abc.jpg
        // gives abc.
        return photo.lastPathSegment!!.substringBefore('.')
    }

    @Test
    fun photosTakenBeforeTheCorrectionScreenIsRecreatedAreSentToo() {
        // The order is in work again on the server, as the other case here may have sent it for correction.
        val event = JsonParser.parseString(File("stubs/server-data/tables.json").readText().replace("\"TODAY", "\"${LocalDate.now()}"))
            .asJsonObject["Document.Event"].asJsonArray.first { it.asJsonObject["Id"].asString == eventId.toString() }
        // Restores the event row on the server to its stub state, so this test does not depend on
        // which test ran first.
        serverStandIn.putRows("Document.Event", JsonArray().apply { add(event) })
        logIn()
        cameraApp()
        val services = servicesFragment()
        val correction = services.getString(R.string.adjustment_title)
        waitFor { ArrayList<View>().also { services.requireView().findViewsWithText(it, correction, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }.performClick()
        // The first photo is answered on the positions screen, as in the first test.
        val photos = mutableListOf(shoot(services.requireActivity()))

        // Builds its own controller from the last intent started for AdjustmentActivity, so the
        // test can recreate the screen. generateSequence drains the started-activity queue until
        // it returns null.
        val adjustment = Robolectric.buildActivity(AdjustmentActivity::class.java, waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == AdjustmentActivity::class.java.name }
        }).setup()
        shadowOf(adjustment.get()).clickMenuItem(R.id.menu_adjustment_add_photo)
        photos += shoot(adjustment.get())
        // The screen is turned, then one more photo is taken.
        adjustment.recreate()
        shadowOf(adjustment.get()).clickMenuItem(R.id.menu_adjustment_add_photo)
        photos += shoot(adjustment.get())

        waitFor { ViewModelProvider(adjustment.get())[AdjustmentViewModel::class.java].reasons.takeIf { it.isNotEmpty() } }
        shadowOf(adjustment.get()).clickMenuItem(R.id.menu_adjustment_choose_reason)
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        reasons.listView.performItemClick(null, 1, 1)
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { adjustment.get().findViewById<View>(R.id.floating_button_adjustment_activity).takeIf { it.isShown } }.performClick()
        opened(EventActivity::class.java)

        // All three photos go to the server with the correction.
        for (photoId in photos) {
            // Waits until each photo has its own local correction row; an empty cursor gives null,
            // which keeps waitFor polling.
            val correctionId = waitFor { database.query("SELECT id FROM document_correction_order_photos WHERE photoId = ?", arrayOf(photoId)).use { if (it.moveToFirst()) it.getString(0) else null } }
            assertEquals(orderId.toString(), waitFor { serverRow("Document.CorrectionOrderPhotos", correctionId) }.get("OrderId").asString.lowercase())
        }
    }

    // A screen tall enough for the positions list below the order's header.
    @Test
    @Config(qualifiers = "h800dp")
    fun aScannedMarkingCodeIsStoredAgainstItsPosition() {
        logIn()
        cameraApp()
        // The order also holds two marked valves, neither scanned yet.
        val valve = UUID.randomUUID().toString()
        val position = UUID.randomUUID().toString()
        // Takes any VAT id from the database for the new catalogue row.
        val vat = database.query("SELECT id FROM enum_vats LIMIT 1").use { it.moveToFirst(); it.getString(0) }
        // isMarked is set to 1, so this product asks for marking codes; it is priced at 300 per
        // unit.
        database.execSQL("INSERT INTO catalog_rim (id, description, price, service, unit, vat, isMarked, isDeleted, deletionMark) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(valve, "Кран шаровой", "300.00", 0, "шт", vat, 1, 0, 0))
        // Plans 2 valves for 600 with nothing delivered yet, so both fact columns start at zero.
        database.execSQL("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, sumPlan, amountFact, sumFact, orderId, isDeleted) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(position, eventId.toString(), valve, "300.00", "0", "2.000", "600.00", "0.000", "0.00", orderId.toString(), 0))
        // Adds two unscanned marking rows that share one gtin, with the serials VALVE1 and VALVE2.
        for (serial in listOf("VALVE1", "VALVE2")) {
            database.execSQL("INSERT INTO document_eventServicesMaterials_marking (id, servicesMaterialsId, gtin, nomenclatureCode, scanNomenclatureCode, isScanned, isDeleted) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(UUID.randomUUID().toString(), position, "04600000000035", serial, null, 0, 0))
        }

        // Opened without selecting a tab, so the first fragment in the container is the goods
        // list.
        OrderListActivity.startActivity(launcher, eventId, orderId, OrderState.CAN_PRINT)
        val positions = opened(OrderListActivity::class.java)
        val goods = waitFor { (positions.supportFragmentManager.findFragmentById(R.id.orders_list_fragment_container) as? OrderListItemsFragment)?.view }
        val rows = goods.findViewById<RecyclerView>(R.id.order_list_position_recyclerView)
        // Tapping the first goods row opens MarkingScanDialogFragment for that position.
        waitFor { rows.getChildAt(0) }.findViewById<View>(R.id.order_list_item_base_layout).performClick()
        val dialog = waitFor { positions.supportFragmentManager.fragments.filterIsInstance<MarkingScanDialogFragment>().firstOrNull()?.view }
        val codes = dialog.findViewById<RecyclerView>(R.id.marking_recycler_view)
        // Waits until the dialog lists both marking rows.
        waitFor { codes.adapter?.itemCount?.takeIf { it == 2 } }

        // The barcode reader action starts a scanner activity for a result, which the test answers
        // with a SCAN_RESULT extra.
        dialog.findViewById<Toolbar>(R.id.marking_scan_toolbar).menu.performIdentifierAction(R.id.menu_barcode_reader, 0)
        val scanner = shadowOf(positions).nextStartedActivityForResult
        // The scanned text carries the gtin given to both rows and the serial VALVE2, so only the
        // second row should be marked.
        shadowOf(positions).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "010460000000003521VALVE2\u001D93abcd"))

        val scanned = "SELECT nomenclatureCode FROM document_eventServicesMaterials_marking WHERE servicesMaterialsId = ? AND isScanned = 1"
        // Reads the first marking row of the position that is marked scanned; the assertion needs
        // it to be VALVE2.
        assertEquals("VALVE2", waitFor { database.query(scanned, arrayOf(position)).use { if (it.moveToFirst()) it.getString(0) else null } })
        val amount = "SELECT amountFact, sumFact FROM document_eventServicesMaterials WHERE id = ?"
        // One valve is now counted as delivered (the app writes the amount after the scan mark).
        val delivered = waitFor {
            // stripTrailingZeros makes stored values such as 1.000 and 300.00 compare as 1 and
            // 300.
            database.query(amount, arrayOf(position)).use { cursor ->
                cursor.moveToFirst()
                (0..1).map { BigDecimal(cursor.getString(it)).stripTrailingZeros().toPlainString() }
            }.takeIf { it != listOf("0", "0") }
        }
        // One scanned valve at 300 gives an amount of 1 and a sum of 300.
        assertEquals(listOf("1", "300"), delivered)
    }
}
