package com.landetro.express.ui.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.landetro.express.BackgroundFixture
import com.landetro.express.LandetroExpressApp
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.database.entities.dbo.ChatMessage
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.main.MainActivity
import java.util.UUID
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class ChatTest : ScreensTest() {

    /**
     * Reads only the children the RecyclerView has currently laid out, so rows that are not bound
     * are missing from the result.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun theDispatchersMessageShowsAndAPickedTemplateGoesOut() {
        val main = start(MainActivity::class.java, logIn())
        val drawer = main.findViewById<NavigationView>(R.id.nav_view)
        val messages = drawer.menu.findItem(R.id.nav_messages)
        // The messages item may still be hidden right after login, so the test waits for it before
        // selecting it.
        waitFor { messages.takeIf { it.isVisible } }
        // The activity's navigation handler is called directly rather than through a tap on the
        // drawer.
        main.onNavigationItemSelected(messages)
        // Each `waitFor` here gets an expression that is null until the thing is ready, through
        // `?.`, `firstOrNull` or `takeIf`.
        val chat = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.view }

        // The chat page shows what the dispatcher wrote, oldest first.
        val topic = chat.findViewById<RecyclerView>(R.id.chat_topic_recycler_view)
        // The size check keeps waiting until both messages are bound, so a half-loaded list cannot
        // pass with one text.
        assertEquals(
            listOf("Доброе утро! Маршрут на сегодня назначен.", "Клиент ООО Ромашка просит позвонить за час."),
            waitFor { texts(topic, R.id.chat_user_message_text_view).takeIf { it.size == 2 } })

        // The templates page: a tapped template moves to the chat page's input, and send sends it.
        val patterns = chat.findViewById<RecyclerView>(R.id.chat_pattern_recycler_view)
        // Templates are matched by their text among the bound rows, not by position.
        val pattern = waitFor { (0 until patterns.childCount).map { patterns.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.commentary_element_textView).text == "Клиент не отвечает" } }
        pattern.findViewById<View>(R.id.commentary_element_layout).performClick()
        // Tapping a template must switch the pager to page 1, the chat page, with the template's
        // text in its input.
        waitFor { chat.findViewById<ViewPager>(R.id.chat_view_pager).takeIf { it.currentItem == 1 } }
        assertEquals("Клиент не отвечает", chat.findViewById<EditText>(R.id.chat_topic_input_edit_text).text.toString())
        val send = chat.findViewById<View>(R.id.image_switcher)
        assertTrue(send.isEnabled)
        send.performClick()

        // Entries without a SenderId are skipped, so the first entry that has one is taken as the
        // message sent from the app.
        val sent = waitFor {
            JsonParser.parseString(serverStandIn.stateFile("state.json").readText()).asJsonObject.getAsJsonArray("Messages").map { it.asJsonObject }.firstOrNull { it.has("SenderId") }
        }
        assertEquals("Клиент не отвечает", sent.get("Content").asString)
        // The sent message must carry this fixed sender id.
        assertEquals("0670c666-9bba-5ff9-bc84-1f6caeea0dca", sent.get("SenderId").asString)
        // The message must also show in the topic list, not only reach the server.
        waitFor { texts(topic, R.id.chat_user_message_text_view).takeIf { "Клиент не отвечает" in it } }
    }

    @Test
    fun anEditedMessageShowsItsNewText() {
        val main = start(MainActivity::class.java, logIn())
        val messages = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_messages)
        waitFor { messages.takeIf { it.isVisible } }
        main.onNavigationItemSelected(messages)
        val chat = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.view }
        val topic = chat.findViewById<RecyclerView>(R.id.chat_topic_recycler_view)
        waitFor { texts(topic, R.id.chat_user_message_text_view).takeIf { it.size == 2 } }

        // The dispatcher's second message comes again under the same id with new text.
        val db = LandetroExpressAppBase.getLandetroExpressAppBase(RuntimeEnvironment.getApplication()).graph.db
        // The insert runs on the IO thread through the chat DAO. It uses the id of the
        // dispatcher's second message, timed at 08:15 today.
        BackgroundFixture.onIo {
            db.chatDao().insertMessages(listOf(ChatMessage(UUID.fromString("1313df68-c2e4-5564-b298-90e9bc68b47c"), "Клиент просит позвонить за два часа.", DateTime.now().withTime(8, 15, 0, 0))))
        }
        // The list must show the replacement text for that id.
        waitFor { texts(topic, R.id.chat_user_message_text_view).takeIf { "Клиент просит позвонить за два часа." in it } }
    }
}
