/*
 * Lets the user create or edit one client contact with description, position, phone and e-mail
 * fields, opening blank when the intent carries no contact id. Two copies of the contact are kept:
 * contactInfo follows the fields on every edit, and savedContactInfo holds the last loaded or
 * saved state. The save button shows only while these differ and the description is non-empty.
 * Saving and deleting both pass the client id and a contact to the view model's saveContact;
 * deleting sends the saved copy flagged isDeleted and then leaves the screen.
 */
package com.landetro.express.ui.contact

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.utils.hideSoftKeyboard
import com.landetro.express.utils.showSoftKeyboard
import com.landetro.express.utils.ui.extension.toast
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactActivity: BaseToolbarActivity() {

    private lateinit var contactViewModel: ContactViewModel
    private lateinit var clientId: UUID
    /**
     * Null means the contact has not been saved yet; a successful saveContact sets it, which
     * switches the screen into edit mode.
     */
    private var contactId: UUID? = null
    private var contactInfo: Contacts? = null
    /**
     * Snapshot of the last loaded or saved state, compared with contactInfo to decide whether the
     * save button shows.
     */
    private var savedContactInfo: Contacts? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        setSupportActionBar(findViewById(R.id.contact_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)
        contactId = intent.extras?.getSerializable(CONTACT_ID) as UUID?
        clientId = intent.extras?.getSerializable(CLIENT_ID) as UUID

        if (contactId != null) {
            // Runs on the main dispatcher so the awaited result can be written straight into the
            // views after suspending.
            GlobalScope.launch(Dispatchers.Main) {
                fillContactInformation()
            }
        } else {
            findViewById<TextView>(R.id.contact_toolbar_header).setText(R.string.new_contact)
            // A fresh random id with an empty description; it is only stored once saveContact
            // succeeds.
            contactInfo = Contacts(
                id = UUID.randomUUID(),
                description = ""
            )
        }
        // For an existing contact the load has not finished yet, so both copies are still null
        // here, ifEquals returns true and the save button starts hidden.
        setControlVisibilities()

        findViewById<ImageView>(R.id.contact_save_image).setOnClickListener {
            // The fields are copied into contactInfo first, so saveContact validates what is on
            // screen.
            updateContactInfo()
            saveContact()
        }

        findViewById<ImageView>(R.id.contact_trash_image).setOnClickListener {
            deleteContact()
        }

        addSomeListenersToEditText()
        // Tapping the background hides the keyboard of whichever view has focus.
        findViewById<ConstraintLayout>(R.id.contact_information_constraint).setOnClickListener {
            hideSoftKeyboard(currentFocus)
        }
    }

    /**
     * A new contact never shows the trash button and always shows save; an existing one shows save
     * only when edited and its description is non-empty.
     */
    private fun setControlVisibilities() {
        if (contactId == null) {
            findViewById<ImageView>(R.id.contact_trash_image).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.contact_save_image).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.contact_save_image).visibility =
                if (!ifEquals(contactInfo, savedContactInfo)) {
                   if (findViewById<EditText>(R.id.contact_description_edit_text).text.isNullOrEmpty()) {
                       View.INVISIBLE
                   } else {
                       View.VISIBLE
                   }
                } else {
                    View.INVISIBLE
                }
            findViewById<ImageView>(R.id.contact_trash_image).visibility = View.VISIBLE
        }
    }

    // Compares the editable fields; a missing position, phone or e-mail counts as empty.
    private fun ifEquals(thisContact: Contacts?, other: Contacts?): Boolean {
        if (thisContact == null && other == null) {
            return true
        }

        if (thisContact == null || other == null) return false

        // Example: a loaded null position and the "" read back from its empty field compare equal,
        // so loading alone does not mark the contact as changed.
        return thisContact.description == other.description &&
                (thisContact.position ?: "") == (other.position ?: "") &&
                (thisContact.tel ?: "") == (other.tel ?: "") &&
                (thisContact.email ?: "") == (other.email ?: "")
    }

    private suspend fun fillContactInformation() {
        val id = contactId ?: return
        // The call suspends until the use case result arrives; if the result is null, the fields
        // stay empty.
        contactInfo = contactViewModel.getContactByContactId(id).await()
        contactInfo?.let { contact ->
            savedContactInfo = contact.copy()
            findViewById<EditText>(R.id.contact_description_edit_text).setText(contact.description)
            findViewById<EditText>(R.id.contact_position_edit_text).setText(contact.position)
            findViewById<EditText>(R.id.contact_phone_edit_text).setText(contact.tel)
            findViewById<EditText>(R.id.contact_email_edit_text).setText(contact.email)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

        // Fires for every change in any of the four fields, including the programmatic setText
        // during loading.
        override fun afterTextChanged(p0: Editable?) {
            updateContactInfo()
            setControlVisibilities()

            // Only one message shows: a missing description takes priority over an invalid e-mail.
            if (findViewById<EditText>(R.id.contact_description_edit_text).text.isNullOrEmpty()) {
                findViewById<TextView>(R.id.contact_input_validation).setText(R.string.name_required)
            } else if (!isEmailValid(findViewById<EditText>(R.id.contact_email_edit_text).text.toString())) {
                findViewById<TextView>(R.id.contact_input_validation).setText(R.string.incorrect_email)
            } else {
                findViewById<TextView>(R.id.contact_input_validation).setText("")
            }
        }

    }

    // An empty e-mail is accepted.
    private fun isEmailValid(email: String): Boolean {
        val result = Regex("^([a-z0-9_-]+\\.)*[a-z0-9_-]+@[a-z0-9_-]+(\\.[a-z0-9_-]+)*\\.[a-z]{2,6}\$", RegexOption.IGNORE_CASE).find(email)
        return email.isEmpty() || result != null
    }

    private fun saveContact() {
        val isEmailValid = isEmailValid(contactInfo?.email ?: "")
        // A whitespace-only description is rejected here, although the save button's visibility
        // check only tests for emptiness.
        if (!contactInfo?.description.isNullOrBlank() && isEmailValid) {
            contactViewModel.saveContact(Pair(clientId, contactInfo!!))
            // With contactId set and the saved copy now equal, setControlVisibilities shows the
            // trash button and hides save.
            contactId = contactInfo?.id
            savedContactInfo = contactInfo?.copy()
            setControlVisibilities()
            findViewById<TextView>(R.id.contact_toolbar_header).setText(R.string.contact)
            toast(R.string.changes_saved)
        } else {
            toast(R.string.must_fill_all_fields_correctly)
        }
    }

    private fun deleteContact() {
        val dialogClickListener =
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Deletes the last saved state, not unsaved edits; when savedContactInfo
                        // is null, nothing is sent and the screen stays open.
                        savedContactInfo?.copy(isDeleted = true)?.let {
                            contactViewModel.saveContact(Pair(clientId, it))
                            onBackPressed()
                        }
                    }
                }
            }
        AlertDialog.Builder(this)
            .setMessage(R.string.question_contact_will_be_deleted)
            .setPositiveButton(getString(android.R.string.yes), dialogClickListener)
            .setNegativeButton(getString(android.R.string.no), dialogClickListener)
            .show()
    }

    private fun updateContactInfo() {
        // Empty fields are stored as "" rather than null; if contactInfo is null, it stays null,
        // so edits are not tracked.
        contactInfo = contactInfo?.copy(
            description = findViewById<EditText>(R.id.contact_description_edit_text).text.toString(),
            position = findViewById<EditText>(R.id.contact_position_edit_text).text.toString(),
            tel = findViewById<EditText>(R.id.contact_phone_edit_text).text.toString(),
            email = findViewById<EditText>(R.id.contact_email_edit_text).text.toString()
        )
    }

    private fun addSomeListenersToEditText() {
        findViewById<EditText>(R.id.contact_description_edit_text).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.contact_description_edit_text).onFocusChangeListener = onFocusChangeListener
        findViewById<EditText>(R.id.contact_position_edit_text).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.contact_position_edit_text).onFocusChangeListener = onFocusChangeListener
        findViewById<EditText>(R.id.contact_phone_edit_text).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.contact_phone_edit_text).onFocusChangeListener = onFocusChangeListener
        findViewById<EditText>(R.id.contact_email_edit_text).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.contact_email_edit_text).onFocusChangeListener = onFocusChangeListener
    }

    /**
     * Shows the soft keyboard when a field gains focus and hides it when the field loses focus.
     */
    private val onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, p1: Boolean) {
            if (!p1) {
                p0?.let { hideSoftKeyboard(it) }
            } else {
                p0?.let { showSoftKeyboard(it) }
            }
        }
    }

    companion object {
        private const val CONTACT_ID = "CONTACT_ID"
        private const val CLIENT_ID = "CLIENT_ID"

        /**
         * Omitting contactId opens a blank new contact; clientId is sent along with every save and
         * delete.
         */
        fun newInstance(packageContext: Context, contactId: UUID? = null, clientId: UUID): Intent =
            Intent(packageContext, ContactActivity::class.java).apply {
                putExtra(CONTACT_ID, contactId)
                putExtra(CLIENT_ID, clientId)
            }
    }
}
