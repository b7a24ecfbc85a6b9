/*
 * Walks the client screens as a user would, after ScreensTest's logIn. The drawer opens the client
 * list, and tapping a row opens ClientActivity with its contacts and a map button. That screen's
 * add button opens ContactActivity, whose save writes a contact and its client link to Room. A
 * sync from the drawer must then deliver both rows to the server. Two shorter tests check only
 * ContactActivity's email validation: a malformed address blocks the save, while capital letters
 * pass.
 */
package com.landetro.express.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.client.ClientActivity
import com.landetro.express.ui.client.ClientsFragment
import com.landetro.express.ui.contact.ContactActivity
import com.landetro.express.ui.main.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class ClientContactTest : ScreensTest() {

    @Test
    fun aClientsContactsAreListedAndANewContactIsSavedAndSynced() {
        // The main screen is built from the intent logIn returned, so it starts logged in and
        // synced.
        val main = start(MainActivity::class.java, logIn())
        val drawer = main.findViewById<NavigationView>(R.id.nav_view)
        // Selecting the menu item through the activity's own listener opens the clients page
        // without tapping the drawer.
        main.onNavigationItemSelected(drawer.menu.findItem(R.id.nav_clients))

        // The clients page opens the client a user taps.
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ClientsFragment>().firstOrNull()?.view as RecyclerView? }
        // Only laid-out child views of the RecyclerView are searched, so the client's row has to
        // be among them once the data is bound.
        val row = waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.clients_item_name).text == "ООО Ромашка" }
        }
        row.findViewById<View>(R.id.clients_item_root).performClick()
        // Robolectric records started activities instead of launching them, so the client screen
        // is built from the recorded intent.
        val client = start(ClientActivity::class.java, shadowOf(main).nextStartedActivity)

        val contacts = client.findViewById<ViewGroup>(R.id.client_contacts_container)
        // The client is expected to have exactly one contact in the synced data.
        waitFor { contacts.takeIf { it.childCount == 1 } }
        assertEquals("Петров Пётр", contacts.getChildAt(0).findViewById<TextView>(R.id.client_contact_description_text).text.toString())

        // Its navigator hands a map app the client's point with the name encoded as the pin label.
        waitFor { client.findViewById<TextView>(R.id.client_description).text.takeIf { it == "ООО Ромашка" } }
        val maps = ComponentName("maps.app", "maps.app.Map")
        // Registers an activity for geo view intents, so the navigator's launch has a match to
        // resolve.
        shadowOf(client.packageManager).addActivityIfNotPresent(maps)
        shadowOf(client.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") })
        client.findViewById<View>(R.id.client_image_navigator).performClick()
        // The started intent is a chooser; the geo intent sits inside it under EXTRA_INTENT.
        val geo = shadowOf(client).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        // z=14 is the zoom; the coordinates and the parenthesised label follow, compared in raw
        // percent-encoded form.
        assertEquals("z=14&q=55.7558,37.6173(%D0%9E%D0%9E%D0%9E%20%D0%A0%D0%BE%D0%BC%D0%B0%D1%88%D0%BA%D0%B0)", geo.encodedQuery)

        // Its add button opens an empty contact form.
        client.findViewById<View>(R.id.client_contacts_add_image).performClick()
        // The contact form is built the same way, from the intent the add button recorded.
        val contact = start(ContactActivity::class.java, shadowOf(client).nextStartedActivity)
        contact.findViewById<EditText>(R.id.contact_description_edit_text).setText("Иванова Ольга")
        contact.findViewById<EditText>(R.id.contact_position_edit_text).setText("Бухгалтер")
        contact.findViewById<EditText>(R.id.contact_phone_edit_text).setText("+79000000009")
        contact.findViewById<EditText>(R.id.contact_email_edit_text).setText("olga@example.com")
        contact.findViewById<View>(R.id.contact_save_image).performClick()

        // Polls until both the contact and its link row exist; values come back as strings in the
        // SELECT's order: contact id, link id, position, tel, email, client ref.
        val saved = waitFor {
            database.query(
                "SELECT c.id, l.id, c.position, c.tel, c.email, l.ref FROM catalog_contacts c JOIN catalog_clientContacts l ON l.contact = c.id WHERE c.description = ?",
                arrayOf("Иванова Ольга")
            ).use { row -> if (row.moveToFirst()) (0 until row.columnCount).map { row.getString(it) } else null }
        }
        // drop(2) skips the two generated ids, and the last value is the client's id as held in
        // the link row.
        assertEquals(listOf("Бухгалтер", "+79000000009", "olga@example.com", "7c7b5137-4981-5373-9ca3-ef10aea763be"), saved.drop(2))

        // The drawer's sync sends the new contact and its link to the client.
        main.onNavigationItemSelected(drawer.menu.findItem(R.id.nav_sync))
        // The server row is polled until it appears in the server's state.
        assertEquals("Иванова Ольга", waitFor { serverRow("Catalog.Contacts", saved[0]) }.get("Description").asString)
        val link = waitFor { serverRow("Catalog.Client_Contacts", saved[1]) }
        // The server's ids are lower-cased before comparing them with the lower-case UUIDs stored
        // locally.
        assertEquals(listOf(saved[0], saved[5]), listOf(link.get("Contact").asString.lowercase(), link.get("Ref").asString.lowercase()))
    }

    @Test
    fun aContactWithAWrongEmailIsNotSaved() {
        // Opened straight from newInstance with a random client id and no login, since only
        // validation is under test.
        val contact = start(ContactActivity::class.java, ContactActivity.newInstance(RuntimeEnvironment.getApplication(), clientId = UUID.randomUUID()))
        contact.findViewById<EditText>(R.id.contact_description_edit_text).setText("Иванова Ольга")
        contact.findViewById<EditText>(R.id.contact_email_edit_text).setText("olga@example")
        // The validation message shows while typing, before any save.
        assertEquals(contact.getString(R.string.incorrect_email), contact.findViewById<TextView>(R.id.contact_input_validation).text.toString())
        contact.findViewById<View>(R.id.contact_save_image).performClick()

        assertEquals(contact.getString(R.string.must_fill_all_fields_correctly), ShadowToast.getTextOfLatestToast())
        // Still a new contact: a saved one would show its delete button.
        assertEquals(View.INVISIBLE, contact.findViewById<View>(R.id.contact_trash_image).visibility)
    }

    @Test
    fun aContactWithCapitalsInItsEmailIsSaved() {
        val contact = start(ContactActivity::class.java, ContactActivity.newInstance(RuntimeEnvironment.getApplication(), clientId = UUID.randomUUID()))
        contact.findViewById<EditText>(R.id.contact_description_edit_text).setText("Иванова Ольга")
        contact.findViewById<EditText>(R.id.contact_email_edit_text).setText("Olga.Ivanova@Example.COM")
        // An empty validation text means the address passed; letter case does not affect the
        // check.
        assertEquals("", contact.findViewById<TextView>(R.id.contact_input_validation).text.toString())
        contact.findViewById<View>(R.id.contact_save_image).performClick()

        assertEquals(contact.getString(R.string.changes_saved), ShadowToast.getTextOfLatestToast())
        // The trash button turns visible once the contact has been saved.
        assertEquals(View.VISIBLE, contact.findViewById<View>(R.id.contact_trash_image).visibility)
    }
}
