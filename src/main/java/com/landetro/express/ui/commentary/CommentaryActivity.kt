/*
 * Screen for writing a commentary for the event whose UUID arrives in the intent. onCreate gets
 * the view model, starts loading templates on the IO dispatcher and creates the templates dialog.
 * The dialog is shown when the templates area is clicked. A chosen template comes back through
 * setMessage, which removes the dialog and fills the text field. Send saves the text and then
 * syncs and finishes, while close syncs and finishes without saving.
 */
package com.landetro.express.ui.commentary

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.R
import com.landetro.express.abstractions.SetMessageCallback
import com.landetro.express.ui.custom.BaseToolbarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class CommentaryActivity : BaseToolbarActivity(), SetMessageCallback {

    private lateinit var commentaryViewModel: CommentaryViewModel
    /**
     * The extra under this key must be a UUID; otherwise the cast in onCreate throws.
     */
    private val EVENT_ID = "eventIdKey"
    private lateinit var eventId: UUID
    private lateinit var templatesFragment: DialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.commentary_activity)

        val factory = ViewModelProviders.of(this, this.factory)
        commentaryViewModel = factory.get(CommentaryViewModel::class.java)
        eventId = intent.getSerializableExtra(EVENT_ID) as UUID

        setListeners()

        launch(Dispatchers.IO) { commentaryViewModel.getCommentaryTemplates() }

        // A single fragment instance is reused for every opening, and setMessage removes that same
        // instance.
        templatesFragment = CommentaryFragment.newInstance()
    }

    private fun setListeners() {
        findViewById<ConstraintLayout>(R.id.commentary_templates_constraint).setOnClickListener {
            val fragmentManager = supportFragmentManager.beginTransaction()
            // The fragment is added without a container, under the tag "NEW".
            fragmentManager.add(templatesFragment, "NEW")
            fragmentManager.commit()
        }
        findViewById<ImageView>(R.id.commentary_close_icon).setOnClickListener {
            synchronization.partialSync()
            finish()
        }
        findViewById<TextView>(R.id.commentary_send_textView).setOnClickListener {
            launch(Dispatchers.IO) {
                // The EditText is read, and finish is called, from inside the IO coroutine rather
                // than on the main thread.
                commentaryViewModel.saveMessage(this@CommentaryActivity.eventId,
                        findViewById<EditText>(R.id.commentary_editText).text.toString())
                synchronization.partialSync()
                finish()
            }
        }
    }

    override fun setMessage(message: String?) {
        val fragmentManager = supportFragmentManager.beginTransaction()
        // Removing the fragment closes the templates dialog before the chosen text is placed in
        // the field.
        fragmentManager.remove(templatesFragment)
        fragmentManager.commit()
        findViewById<EditText>(R.id.commentary_editText).setText(message)
    }
}
