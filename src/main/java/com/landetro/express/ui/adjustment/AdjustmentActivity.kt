/*
 * Records an adjustment for one order of an event: it shows the latest photo, lets the user add
 * photos through the camera and choose a reason, then asks the view model to change the event
 * status. The event, order and first photo ids arrive as intent extras and are read in
 * getExtraData. A new photo id is stored in lastPhotoFileName before the camera starts, and
 * onActivityResult then either appends that id to photoFileNames or deletes its file. The id list
 * and last id are kept in the saved state across recreation. On back, each listed photo is
 * deleted.
 */
package com.landetro.express.ui.adjustment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landetro.express.R
import com.landetro.express.di.modules.GlideApp
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.main.MainActivity
import java.io.File
import java.util.UUID

class AdjustmentActivity : BaseToolbarActivity() {
    private lateinit var adjustmentViewModel: AdjustmentViewModel
    private lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider
    private lateinit var alertDialogBuilder: AlertDialog.Builder

    private lateinit var eventId: UUID
    private lateinit var orderId: UUID
    private lateinit var lastPhotoFileName: UUID
    /**
     * Ids of the photos that belong to this adjustment. It starts with the id from the intent,
     * grows after each OK camera result, is passed to changeEventStatus, and is used for deletion
     * on back.
     */
    val photoFileNames = mutableListOf<UUID>()
    /**
     * Position in adjustmentViewModel.reasons chosen in the dialog; starting at 0 preselects the
     * first reason.
     */
    var reasonIndex = 0

    companion object {
        private const val EVENT_ID_KEY = "eventId"
        private const val ORDER_ID_KEY = "orderId"
        private const val PHOTO_FILE_NAME_KEY = "photoName"
        private const val LAST_PHOTO_FILE_NAME_KEY = "lastPhotoName"
        private const val PHOTO_FILE_NAMES_KEY = "photoNames"

        private const val REQUEST_CODE = 371

        /**
         * UUIDs are Serializable, so they travel as extras and are read back with getSerializable
         * in getExtraData.
         */
        fun startActivity(
            context: Context,
            eventId: UUID,
            orderId: UUID,
            photoFileName: UUID
        ) {
            val intent = Intent(context, AdjustmentActivity::class.java).apply {
                putExtra(EVENT_ID_KEY, eventId)
                putExtra(ORDER_ID_KEY, orderId)
                putExtra(PHOTO_FILE_NAME_KEY, photoFileName)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adjustment)
        setSupportActionBar(findViewById<Toolbar>(R.id.adjustment_activity_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Must run before anything reads eventId or lastPhotoFileName, since reading a lateinit
        // property before it is set throws.
        getExtraData()
        adjustmentViewModel = ViewModelProviders.of(this, factory)
            .get(AdjustmentViewModel::class.java)
        privateFolderPhotoProvider = PrivateFolderPhotoProviderImpl(
            this,
            CameraCheckerImpl(this)
        )

        val lastPhoto = privateFolderPhotoProvider
            .getPicture(eventId, lastPhotoFileName.toString())
        (savedInstanceState?.getSerializable(LAST_PHOTO_FILE_NAME_KEY) as? UUID)?.let {
            lastPhotoFileName = it
        }
        (savedInstanceState?.getSerializable(PHOTO_FILE_NAMES_KEY) as? ArrayList<*>)?.let { saved ->
            photoFileNames.clear()
            // Replaces the list seeded by getExtraData, so the intent's id is not added a second
            // time after recreation; filterIsInstance drops entries that are not UUIDs from the
            // unchecked cast.
            photoFileNames.addAll(saved.filterIsInstance<UUID>())
        }

        // Kept as a field and reused on each reason menu pick; items and buttons are set again
        // before every show.
        alertDialogBuilder =
            AlertDialog.Builder(this)
                .setTitle(R.string.set_reason)

        findViewById<FloatingActionButton>(R.id.floating_button_adjustment_activity)
            .setOnClickListener {
                adjustmentViewModel.changeEventStatus(
                    eventId,
                    orderId,
                    reasonIndex,
                    photoFileNames
                ) {
                    // NEW_TASK with CLEAR_TASK on the first intent empties the current task, and
                    // startActivities places MainActivity beneath EventActivity, so back from the
                    // event screen returns to main.
                    MainActivity.newIntent(this)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        .also { startActivities(
                            arrayOf(
                                it,
                                EventActivity.intent(this, eventId)
                            )
                        ) }
                }
            }

        showPhoto(lastPhoto)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(LAST_PHOTO_FILE_NAME_KEY, lastPhotoFileName)
        // Copied into an ArrayList because putSerializable needs a Serializable value.
        outState.putSerializable(PHOTO_FILE_NAMES_KEY, ArrayList(photoFileNames))
    }

    private fun showPhoto(photoFile: File?) {
        GlideApp.with(this)
            .load(photoFile)
            .into(findViewById<ImageView>(R.id.image_view_adjustment_activity))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.adjustment_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_adjustment_add_photo -> {
                // A fresh random id gives each capture its own file. It must be set before
                // launching, because onActivityResult and the saved state both read it.
                lastPhotoFileName = UUID.randomUUID()
                startActivityForResult(privateFolderPhotoProvider
                    .takePhotoIntent(eventId, lastPhotoFileName.toString()), REQUEST_CODE)
            }

            R.id.menu_adjustment_choose_reason -> {
                val reasons = adjustmentViewModel.reasons.map { it.description }.toTypedArray()
                // With no reasons loaded, no dialog is shown.
                if (reasons.isEmpty()) {
                    return super.onOptionsItemSelected(item)
                }
                alertDialogBuilder
                    .setSingleChoiceItems(reasons, reasonIndex) { _, which ->
                        reasonIndex = which
                    }
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        if (reasonIndex > -1)
                            // The send button appears only after OK is pressed. For example,
                            // picking the second reason sets reasonIndex to 1, and OK then shows
                            // the button.
                            findViewById<FloatingActionButton>(R.id.floating_button_adjustment_activity).show()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or result goes to the else branch, which deletes the file named
        // by lastPhotoFileName.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //Add to list only photos taken successfully
            photoFileNames.add(lastPhotoFileName)
            val lastPhoto = privateFolderPhotoProvider
                .getPicture(eventId, lastPhotoFileName.toString())
            showPhoto(lastPhoto)
        } else {
            //Remove file if not taken
            privateFolderPhotoProvider.deletePhoto(eventId, lastPhotoFileName.toString())
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getExtraData() {
        intent?.extras.also {
            if (it != null) {
                // These casts throw if an extra is missing or is not a UUID.
                eventId = it.getSerializable(EVENT_ID_KEY) as UUID
                orderId = it.getSerializable(ORDER_ID_KEY) as UUID
                lastPhotoFileName = it.getSerializable(PHOTO_FILE_NAME_KEY) as UUID
                photoFileNames.add(lastPhotoFileName)
            } else {
                throw IllegalArgumentException("Intent or Intent extra is null")
            }
        }
    }

    override fun onBackPressed() {
        // Leaving discards the adjustment: every id in photoFileNames is deleted, including the
        // one passed in the intent.
        photoFileNames.forEach {
            privateFolderPhotoProvider
                .deletePhoto(eventId, it.toString())
        }
        super.onBackPressed()
    }
}
