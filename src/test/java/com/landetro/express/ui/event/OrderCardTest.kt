package com.landetro.express.ui.event

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.commentary.CommentaryActivity
import com.landetro.express.ui.commentary.CommentaryFragment
import com.landetro.express.ui.commentary.CommentaryViewModel
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.orders.OrdersAdapter
import com.landetro.express.ui.orders.OrdersPositionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** An order's card, opened from its row in the orders list, and the comment that closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class OrderCardTest : ScreensTest() {

    /**
     * A getter, so the app graph's database is looked up each time it is used.
     */
    private val room get() = LandetroExpressAppBase.getLandetroExpressAppBase(RuntimeEnvironment.getApplication()).graph.db

    /**
     * Returns the status name by joining the event to the status enum. The event is assumed to
     * exist.
     */
    private fun status(eventId: String): String =
        database.query("SELECT st.name FROM document_event AS e JOIN enum_statusyEvents AS st ON st.id = e.status WHERE e.id = ?", arrayOf(eventId))
            .use { it.moveToFirst(); it.getString(0) }

    private fun serverStatus(eventId: String): String? {
        val status = serverRow("Document.Event", eventId)?.get("Status")?.asString ?: return null
        return database.query("SELECT name FROM enum_statusyEvents WHERE id = ?", arrayOf(status.lowercase())).use { it.moveToFirst(); it.getString(0) }
    }

    /** Logs in and presses the order's row in the orders list; returns the intent the row starts. */
    private fun pressOrderRow(number: String): Intent {
        val main = start(MainActivity::class.java, logIn())
        val list = main.findViewById<RecyclerView>(R.id.orders_recycler_view)
        // Waits until the adapter holds an order item with this number and takes its index in the
        // adapter's list.
        val position = waitFor { (list.adapter as OrdersAdapter).events.indexOfFirst { (it as? OrdersPositionItem)?.number == number }.takeIf { it >= 0 } }
        waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // Returns the intent the row started; the card itself is not started here.
        return shadowOf(main).nextStartedActivity
    }

    /** Answers the order's checklist in a Room transaction, as the checklist screen saves it, so an open card hears of it. */
    private fun answerChecklist(eventId: String) = Thread {
        // Marks every checklist row of the event as "true". Running it inside `runInTransaction`
        // lets Room's change tracking report the change to an open card; `join` returns only once
        // the update is done.
        room.runInTransaction { database.execSQL("UPDATE document_eventCheckList SET result = ? WHERE ref = ?", arrayOf("true", eventId)) }
    }.run { start(); join() }

    private fun pressDialogButton(which: Int) =
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    @Test
    fun anOrdersCardShowsItsClientAndContactAndIsAcceptedStartedAndCompleted() {
        val eventId = "46ea2ff4-ed4e-5f2a-bc05-c096a893374d"
        val opening = pressOrderRow("EXT-0001")
        // The dispatcher has agreed the order since the last sync; opening its card accepts it.
        database.execSQL("UPDATE document_event SET status = (SELECT id FROM enum_statusyEvents WHERE name = ?) WHERE id = ?", arrayOf("Agreed", eventId))
        answerChecklist(eventId)
        val card = start(EventActivity::class.java, opening)

        // Opening the card must move the order to Accepted.
        waitFor { status(eventId).takeIf { it == "Accepted" } }
        assertEquals("ООО Ромашка", waitFor { card.findViewById<TextView>(R.id.activity_event_client_name_text_view).text.toString().ifEmpty { null } })

        // The call button dials the order's contact.
        val dialer = ComponentName("dialer", "Dialer")
        shadowOf(card.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(card.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel"); addCategory(Intent.CATEGORY_DEFAULT) })
        // Waits for the contact to load so the call button has a number to dial.
        waitFor { card.contactInfo }
        card.findViewById<View>(R.id.action_call_text_view).performClick()
        assertEquals("tel:+79000000001", shadowOf(card).nextStartedActivity.dataString)

        // An accepted order offers start (and reject); started, it offers complete.
        val startButton = waitFor { card.findViewById<View>(R.id.activity_event_start_floating_button).takeIf { it.visibility == View.VISIBLE } }
        startButton.performClick()
        waitFor { status(eventId).takeIf { it == "InWork" } }
        // The complete button appears only after starting; it is found by its tag inside the
        // button container.
        val complete = waitFor { card.findViewById<View>(R.id.event_button_container).findViewWithTag<View>("completeButton") }

        // No receipt was printed: the card asks before completing, then opens the closing comment.
        complete.performClick()
        // With no receipt printed, completing first shows a dialog. Only after the positive answer
        // does the card open the comment screen and the status become Done.
        waitFor { ShadowAlertDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val comment = waitFor { shadowOf(card).nextStartedActivity }
        assertEquals(CommentaryActivity::class.java.name, comment.component?.className)
        waitFor { status(eventId).takeIf { it == "Done" } }
    }

    @Test
    fun aRejectedOrderIsCancelledHereAndOnTheServer() {
        val eventId = "46ea2ff4-ed4e-5f2a-bc05-c096a893374d"
        val card = start(EventActivity::class.java, pressOrderRow("EXT-0001"))

        // Rejecting asks for confirmation; the positive button confirms.
        waitFor { card.findViewById<View>(R.id.event_button_container).findViewWithTag<View>("rejectButton") }.performClick()
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        waitFor { status(eventId).takeIf { it == "Cancel" } }
        waitFor { serverStatus(eventId)?.takeIf { it == "Cancel" } }
    }

    @Test
    fun theClosingCommentIsSavedAndSentWithTheCompletedOrder() {
        val eventId = "0761ff14-3732-5e3f-a482-01ce227ed2f3"
        val card = start(EventActivity::class.java, pressOrderRow("S01-000003"))
        val complete = waitFor { card.findViewById<View>(R.id.event_button_container).findViewWithTag<View>("completeButton") }

        // A required checklist question left open blocks completion.
        complete.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == card.getString(R.string.checklist_incomplete) } }
        assertEquals("InWork", status(eventId))

        answerChecklist(eventId)
        // Once the checklist is answered, the card's count of remaining required actions must drop
        // to 0 before completing can go ahead.
        waitFor { card.numberOfRemainingMandatoryActions.takeIf { it == 0 } }
        complete.performClick()
        waitFor { ShadowAlertDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The comment screen's intent is captured and started by hand below.
        val opening = waitFor { shadowOf(card).nextStartedActivity }
        waitFor { status(eventId).takeIf { it == "Done" } }

        // The comment: a template picked from the list the screen loads, and words typed after it.
        val commentary = start(CommentaryActivity::class.java, opening)
        // `runCatching` turns a failure while the list is not yet loaded into null, so `waitFor`
        // keeps trying until the templates are there.
        waitFor { runCatching { ViewModelProvider(commentary)[CommentaryViewModel::class.java].commentaries }.getOrNull() }
        commentary.findViewById<View>(R.id.commentary_templates_constraint).performClick()
        val templates = waitFor {
            // The fragment opened by pressing the templates row must show exactly two templates
            // before one is chosen.
            commentary.supportFragmentManager.fragments.filterIsInstance<CommentaryFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.commentary_recycler)?.takeIf { it.childCount == 2 }
        }
        templates.children.first { it.findViewById<TextView>(R.id.commentary_element_textView).text == "Работы выполнены полностью" }.performClick()
        // Text is appended after the chosen template's text, and the two together must equal
        // `comment`.
        commentary.findViewById<EditText>(R.id.commentary_editText).append(", filter fitted")
        commentary.findViewById<View>(R.id.commentary_send_textView).performClick()

        val comment = "Работы выполнены полностью, filter fitted"
        // The comment must be saved both in the local event row and on the server; the server's
        // field may be JSON null until it arrives.
        assertEquals(comment, waitFor {
            database.query("SELECT commentContractor FROM document_event WHERE id = ?", arrayOf(eventId)).use { it.moveToFirst(); it.getString(0) }
        })
        assertEquals(comment, waitFor { serverRow("Document.Event", eventId)?.get("CommentContractor")?.takeIf { !it.isJsonNull }?.asString })
        assertEquals("Done", serverStatus(eventId))
    }
}
