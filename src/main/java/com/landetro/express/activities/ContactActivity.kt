/*
 * Edits one contact of a client: the client UUID and an optional contact UUID arrive as intent
 * extras built by newInstance. With a contact id, the contact is loaded through the view model and
 * shown in four edit fields, and a copy is kept as the last saved state. Without one, a blank
 * contact with a random id is started. Every text change copies the fields into contactInfo,
 * recomputes the save and trash icon visibility against the saved copy, and updates a validation
 * message. Saving validates and hands the client/contact pair to the view model; deleting asks
 * first, then saves a copy flagged deleted and sent.
 */
package com.landetro.express.activities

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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.utils.hideSoftKeyboard
import com.landetro.express.utils.showSoftKeyboard
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ContactViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactActivity : ToolbarActivity() {

    private lateinit var contactViewModel: ContactViewModel

    /**
     * Current edited state, rebuilt from the edit fields by updateContactInfo; for an existing
     * contact it stays null until the load completes, so edits made before then are not captured.
     */
    private var contactInfo: Contacts? = null

    /**
     * Null means a contact not yet saved; set to the model id after a successful save, which
     * switches the screen to edit mode with trash shown.
     */
    private var contactId: UUID? = null

    private lateinit var clientId: UUID

    /**
     * Last loaded or saved snapshot: compared with contactInfo to decide whether save is shown,
     * and the source of the record marked deleted.
     */
    private var savedContactInfo: Contacts? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        setSupportActionBar(findViewById<Toolbar>(R.id.contact_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        contactViewModel = ViewModelProviders.of(this, getFactory()).get(ContactViewModel::class.java)

        // The client extra is a precondition: the non-null cast throws if CLIENT_ID is missing,
        // while a missing contact id just means create mode.
        contactId = intent.extras?.getSerializable(CONTACT_ID) as UUID?
        clientId = intent.extras?.getSerializable(CLIENT_ID) as UUID

        if (contactId != null) {
            // Runs on the main dispatcher so the suspend load can write to views after await.
            GlobalScope.launch(Dispatchers.Main) {
                fillContactInformation()
            }
        } else {
            findViewById<TextView>(R.id.contact_toolbar_header).setText(R.string.new_contact)
            contactInfo = Contacts(id = UUID.randomUUID(), description = "")
        }
        // For an existing contact this runs before the load finishes; both snapshots are still
        // null, so ifEquals returns true and save stays hidden.
        setControlVisibilities()

        // Fields are copied into contactInfo first so validation checks the current text.
        findViewById<ImageView>(R.id.contact_save_image).setOnClickListener {
            updateContactInfo()
            saveContact()
        }

        findViewById<ImageView>(R.id.contact_trash_image).setOnClickListener {
            deleteContact()
        }

        addSomeListenersToEditText()

        findViewById<ConstraintLayout>(R.id.contact_information_constraint).setOnClickListener {
            hideSoftKeyboard(this, currentFocus)
        }
    }

    private fun setControlVisibilities() {
        if (contactId == null) {
            findViewById<ImageView>(R.id.contact_trash_image).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.contact_save_image).visibility = View.VISIBLE
        } else {
            // Save is hidden when nothing differs from the snapshot or when the description is
            // empty, since such a save would be rejected.
            if (ifEquals(contactInfo, savedContactInfo) || findViewById<EditText>(R.id.contact_description_edit_text).text.isNullOrEmpty())
                findViewById<ImageView>(R.id.contact_save_image).visibility = View.INVISIBLE
            else
                findViewById<ImageView>(R.id.contact_save_image).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.contact_trash_image).visibility = View.VISIBLE
        }
    }

    private suspend fun fillContactInformation() {
        val contactId = contactId ?: return

        // If the lookup yields null, the fields stay empty and contactInfo stays null.
        contactInfo = contactViewModel.getContactByContactId(contactId).await()

        contactInfo?.let { model ->
            savedContactInfo = model.copy()

            findViewById<EditText>(R.id.contact_description_edit_text).setText(model.description)
            findViewById<EditText>(R.id.contact_position_edit_text).setText(model.position)
            findViewById<EditText>(R.id.contact_phone_edit_text).setText(model.tel)
            findViewById<EditText>(R.id.contact_email_edit_text).setText(model.email)
        }
    }

    private fun isEmailValid(email: String): Boolean {
        val regex = "^([a-z0-9_-]+\\.)*[a-z0-9_-]+@[a-z0-9_-]+(\\.[a-z0-9_-]+)*\\.[a-z]{2,6}$"
        return email.isEmpty() || Regex(regex, RegexOption.IGNORE_CASE).find(email) != null
    }

    private fun saveContact() {
        var valid = true

        // A null email counts as empty and so passes.
        val email = contactInfo?.email ?: ""
        if (!isEmailValid(email)) {
            valid = false
        }

        if (contactInfo?.description.isNullOrBlank()) {
            valid = false
        }

        if (valid) {
            contactInfo?.let { model ->
                contactViewModel.saveContact(Pair(clientId, model))
                // Storing the id moves the screen into edit mode for the visibility check below.
                contactId = model.id

                savedContactInfo = model.copy()
            }
            setControlVisibilities()

            findViewById<TextView>(R.id.contact_toolbar_header).setText(R.string.contact)

            toast(this, R.string.changes_saved)
        } else {
            toast(this, R.string.must_fill_all_fields_correctly)
        }
    }

    private fun deleteContact() {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    savedContactInfo?.let {
                        // Deletes using the saved snapshot, not unsaved edits; with no snapshot
                        // nothing happens and the screen stays open.
                        contactViewModel.saveContact(Pair(clientId, it.copy(isDeleted = true, isSent = true)))
                        this.onBackPressed()
                    }
                }
            }
        }

        AlertDialog.Builder(this)
            .setMessage(R.string.question_contact_will_be_deleted)
            .setPositiveButton(getString(android.R.string.yes), dialogClickListener)
            .setNegativeButton(getString(android.R.string.no), dialogClickListener).show()
    }

    private fun updateContactInfo() {
        // When contactInfo is null the copy is skipped and it stays null.
        contactInfo = contactInfo?.copy(description = findViewById<EditText>(R.id.contact_description_edit_text).text.toString(),
            position = findViewById<EditText>(R.id.contact_position_edit_text).text.toString(),
            tel = findViewById<EditText>(R.id.contact_phone_edit_text).text.toString(),
            email = findViewById<EditText>(R.id.contact_email_edit_text).text.toString())
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


        // State is refreshed before visibilities so the comparison sees the new text; a missing
        // name is reported ahead of a bad email.
        override fun afterTextChanged(s: Editable?) {

            updateContactInfo()
            setControlVisibilities()

            val description = findViewById<EditText>(R.id.contact_description_edit_text)
            if (description.text.isNullOrEmpty()) {
                findViewById<TextView>(R.id.contact_input_validation).setText(R.string.name_required)
            } else if (!isEmailValid(findViewById<EditText>(R.id.contact_email_edit_text).text.toString())) {
                findViewById<TextView>(R.id.contact_input_validation).setText(R.string.incorrect_email)
            } else {
                findViewById<TextView>(R.id.contact_input_validation).setText("")
            }
        }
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
     * Initialized with the activity instance, before onCreate runs, so it is already set when
     * addSomeListenersToEditText assigns it.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus)
            hideSoftKeyboard(this, view)
        else
            showSoftKeyboard(this, view)
    }

    /**
     * Null position, tel and email compare equal to empty strings, so a loaded null tel and an
     * untouched empty field match; description is compared as is.
     */
    private fun ifEquals(contacts: Contacts?, other: Contacts?): Boolean =
        if (contacts == null && other == null)
            true
        else
            other != null
                    && contacts?.description == other.description
                    && (contacts?.position ?: "") == (other.position ?: "")
                    && (contacts?.tel ?: "") == (other.tel ?: "")
                    && (contacts?.email ?: "") == (other.email ?: "")

    companion object {

        private const val CONTACT_ID = "CONTACT_ID"

        private const val CLIENT_ID = "CLIENT_ID"

        // Passing a null contactId opens the screen in create mode.
        fun newInstance(packageContext: Context, contactId: UUID?, clientId: UUID): Intent {
            return Intent(packageContext, ContactActivity::class.java).apply {
                putExtra(CONTACT_ID, contactId)
                putExtra(CLIENT_ID, clientId)
            }
        }
    }
}
