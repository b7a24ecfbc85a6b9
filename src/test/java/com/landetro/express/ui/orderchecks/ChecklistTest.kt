/*
 * Tests the checklist of an order, opened from its order card. `openChecklist` logs in, opens the
 * card for the order, presses the row titled with the checklist string and starts the activity
 * that row launches. `row` waits for a checklist row to be bound, and `savedResult` waits until a
 * question's answer is saved. The tests answer and save questions, check that an order not in work
 * cannot be answered, and take, show and delete a photo through the camera and photo viewer.
 */
package com.landetro.express.ui.orderchecks

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.cameraApp
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.photo.PhotoActivity
import java.io.File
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

/**
 * The checklist of the third order (in work), opened from the order card's checklist row: an
 * answer is saved in the database, a photo is taken, shown and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class ChecklistTest : ScreensTest() {

    private val app get() = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /**
     * The card is opened directly through `EventActivity.intent`, not from the orders list.
     */
    private fun openChecklist(order: UUID = ORDER): OrderChecklistActivity {
        logIn()
        val card = start(EventActivity::class.java, EventActivity.intent(app, order))
        val rows = card.findViewById<ViewGroup>(R.id.activity_event_order_container_linear_layout)
        val checklistRow = waitFor {
            rows.children.firstOrNull { it.findViewById<TextView>(R.id.order_information_top_text_view).text == app.getString(R.string.checklist) }
        }
        checklistRow.findViewById<View>(R.id.order_information_constraint_layout).performClick()
        return start(OrderChecklistActivity::class.java, shadowOf(card).nextStartedActivity)
    }

    private fun row(checklist: OrderChecklistActivity, position: Int): View {
        val list = checklist.findViewById<RecyclerView>(R.id.checklist_recycler_view)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /**
     * Keeps waiting while the row's timestamp is null, that is until the answer is saved. The
     * result is wrapped in a one-item list so a saved row ends the wait even when its result
     * column is null, and `single()` unwraps it.
     */
    private fun savedResult(questionId: String): String? = waitFor {
        app.graph.db.openHelper.readableDatabase
            .query("SELECT result, timestamp FROM document_eventCheckList WHERE id = ?", arrayOf(questionId))
            .use { it.moveToFirst(); if (it.isNull(1)) null else listOf(it.getString(0)) }
    }.single()

    @Test
    fun answersAreSavedOnLeavingTheChecklist() {
        val checklist = openChecklist()
        // "Yes" to the required pressure question, a reading for the meter.
        row(checklist, 0).findViewById<Spinner>(SPINNER_ID).setSelection(1)
        row(checklist, 1).findViewById<EditText>(R.id.result_type_string).setText("01234,5")
        // Waits for the subtitle to end in "1/1" so the required answer has registered before the
        // screen is left.
        waitFor { checklist.findViewById<TextView>(R.id.checklist_subtitle).text.takeIf { it.endsWith("1/1") } }

        // Answers are saved on leaving; `savedResult` then waits for each row to get a timestamp.
        checklist.onBackPressed()

        assertEquals("true", savedResult(PRESSURE_CHECKED))
        assertEquals("01234,5", savedResult(METER_READING))
    }

    @Test
    fun theChecklistOfAnOrderNotInWorkCannotBeAnswered() {
        val checklist = openChecklist(NEW_ORDER)
        val reading = row(checklist, 1).findViewById<EditText>(R.id.result_type_string)
        // Waits until the reading field is disabled, then expects the spinner to be disabled too.
        waitFor { reading.takeUnless { it.isEnabled } }
        assertFalse(row(checklist, 0).findViewById<Spinner>(SPINNER_ID).isEnabled)
    }

    @Test
    fun aPhotoIsTakenShownAndDeleted() {
        // A device with a camera app; the user allows the camera.
        cameraApp()
        val checklist = openChecklist()
        row(checklist, 2).findViewById<ImageView>(IMAGE_VIEW_ID).performClick()

        // Dexter's screen finds the permission granted, and the checklist asks the camera for a photo.
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(checklist).nextStartedActivity).setup()
        val capture = waitFor { shadowOf(checklist).nextStartedActivityForResult }
        // The camera request's output URI must come from the app's file provider and point into
        // the order's private photo folder.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = File(app.filesDir, "photo/private/event/$ORDER/${output.lastPathSegment}")
        assertEquals(output, FileProvider.getUriForFile(app, "com.landetro.express.ui.photo.fileprovider", photo))
        // The test writes the image where a camera would, then returns RESULT_OK with no data
        // intent, as the camera app would.
        photo.writeBytes(PNG)
        shadowOf(checklist).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null)

        // The row shows the photo; tapping it opens the photo, which is deleted there.
        val image = row(checklist, 2).findViewById<ImageView>(IMAGE_VIEW_ID)
        // The 4x2 image gives a width of twice the height. Checking that ratio rather than the
        // exact size still identifies the photo if it is scaled.
        waitFor { ((image.drawable as? BitmapDrawable)?.bitmap)?.takeIf { it.width == 2 * it.height } }
        image.performClick()
        val view = shadowOf(checklist).nextStartedActivityForResult
        val viewer = start(PhotoActivity::class.java, view.intent)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.photo_activity_main_image_view).visibility)
        viewer.findViewById<View>(R.id.photo_activity_remove_photo_button).performClick()
        // Removing the photo deletes its file before the viewer is left.
        viewer.onBackPressed()
        assertFalse(photo.exists())

        // Passes the viewer's result back to the checklist, which must show the camera icon in the
        // row again.
        shadowOf(checklist).callOnActivityResult(view.requestCode, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        waitFor { row(checklist, 2).findViewById<ImageView>(IMAGE_VIEW_ID).drawable.takeIf { shadowOf(it).createdFromResId == R.drawable.ic_camera } }
        checklist.onBackPressed()
        // After the photo is deleted and the checklist left, the saved result for the photo
        // question must be an empty string.
        assertEquals("", savedResult(METER_PHOTO))
    }

    companion object {
        val ORDER: UUID = UUID.fromString("0761ff14-3732-5e3f-a482-01ce227ed2f3")
        val NEW_ORDER: UUID = UUID.fromString("58697c27-326d-542b-a31a-34dea9c5621e")
        const val PRESSURE_CHECKED = "a5d4b573-f4a1-5806-9fcd-44b94d61c482"
        const val METER_READING = "8878155f-c747-5c0f-92f5-d7a3dd30ab0b"
        const val METER_PHOTO = "a7be3761-0beb-5563-a205-f7d9ffba34e7"

        // The ids the checklist gives the spinner and image it adds to a row.
        const val SPINNER_ID = 102
        const val IMAGE_VIEW_ID = 100

        // A 4x2 PNG, as a camera app would write it.
        val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGNQaFCAIwZkDgBOGgYB00CzqwAAAABJRU5ErkJggg==", 0)
    }
}
