/*
 * Edits an adjustment for one event and order: it starts from a photo passed in the launch intent,
 * lets the user pick a reason and add more camera photos, and submits all of it through
 * AdjustmentViewModel. Photo files sit in a private folder keyed by event id and a UUID name.
 * photoFileNames collects the names to submit, while lastPhotoFileName tracks the file the camera
 * is currently writing; both are kept across recreation in the saved-instance bundle. Confirming
 * opens a fresh task with the orders list and the event screen, and going back deletes the
 * collected files.
 */
package com.landetro.express.activities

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
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.modules.glide.GlideApp
import com.landetro.express.viewmodel.AdjustmentViewModel

import java.io.File
import java.util.UUID

class AdjustmentActivity : ToolbarActivity() {
	
	private lateinit var adjustmentViewModel: AdjustmentViewModel
	
	private lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider
	
	private lateinit var alertDialogBuilder: AlertDialog.Builder
	
	private lateinit var eventId: UUID
	
	private lateinit var orderId: UUID
	
	private var reasonIndex = 0
	
	/**
	 * Names of every photo kept for this adjustment, starting with the one from the intent; the
	 * whole list is submitted by changeEventStatus.
	 */
	private val photoFileNames = mutableListOf<UUID>()
	
	private lateinit var lastPhotoFileName: UUID
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_adjustment)
		val toolbar = findViewById<Toolbar>(R.id.adjustment_activity_toolbar)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		getExtraData()
		
		adjustmentViewModel = ViewModelProviders.of(this, factory).get(AdjustmentViewModel::class.java)
		
		privateFolderPhotoProvider = (PrivateFolderPhotoProviderImpl(this, CameraCheckerImpl(this)))
		val photoFile = privateFolderPhotoProvider.getPicture(eventId, lastPhotoFileName.toString())
		// After a recreation while the camera was open, its result belongs to the name saved then,
		// and the photos kept before it are still part of the adjustment.
		(savedInstanceState?.getSerializable(LAST_PHOTO_FILE_NAME_KEY) as? UUID)?.let { lastPhotoFileName = it }
		(savedInstanceState?.getSerializable(PHOTO_FILE_NAMES_KEY) as? ArrayList<*>)?.let { saved ->
			photoFileNames.clear()
			// The cast cannot check element types, so only UUID entries are kept.
			photoFileNames.addAll(saved.filterIsInstance<UUID>())
		}
		
		// One builder is kept and reconfigured on each reason selection.
		alertDialogBuilder = AlertDialog.Builder(this).setTitle(R.string.set_reason)
		
		val button = findViewById<FloatingActionButton>(R.id.floating_button_adjustment_activity)
		button.setOnClickListener {
			// The callback runs once the status change completes; it clears the task so the back
			// stack becomes OrdersActivity with EventActivity on top.
			adjustmentViewModel.changeEventStatus(eventId, orderId, reasonIndex, photoFileNames) {
				val intent = OrdersActivity.newIntent(this).apply {
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				}
				val eventIntent = EventActivity.intent(this, eventId)
				startActivities(arrayOf(intent, eventIntent))
			}
		}
		
		showPhoto(photoFile)
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(LAST_PHOTO_FILE_NAME_KEY, lastPhotoFileName)
		outState.putSerializable(PHOTO_FILE_NAMES_KEY, ArrayList(photoFileNames))
	}
	
	private fun showPhoto(photoFile: File) {
		val imageView = findViewById<ImageView>(R.id.image_view_adjustment_activity)
		GlideApp.with(this).load(photoFile).into(imageView)
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.adjustment_menu, menu)
		return super.onCreateOptionsMenu(menu)
	}
	
	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		when (item?.itemId) {
			R.id.menu_adjustment_choose_reason -> {
				val reasons = adjustmentViewModel.reasons
				val descriptions = reasons.map { it.description }.toTypedArray()
				// With no reasons loaded, no dialog is shown.
				if (reasons.isEmpty()) return super.onOptionsItemSelected(item)
				// The current reasonIndex is pre-checked, and each tap stores its index at once.
				alertDialogBuilder.setSingleChoiceItems(descriptions, reasonIndex) { _, which ->
					reasonIndex = which
				}
						.setPositiveButton(android.R.string.ok) { _, _ ->
							if (reasonIndex > -1) {
								val button = findViewById<FloatingActionButton>(R.id.floating_button_adjustment_activity)
								button.show()
							}
						}
						.setNegativeButton(android.R.string.cancel, null)
						.show()
			}
			R.id.menu_adjustment_add_photo -> {
				// A new random name per shot keeps files apart; it is stored before the camera
				// starts so onActivityResult knows which file was written.
				lastPhotoFileName = UUID.randomUUID()
				val takePhotoIntent = privateFolderPhotoProvider.takePhotoIntent(eventId, lastPhotoFileName.toString())
				startActivityForResult(takePhotoIntent, REQUEST_CODE)
			}
		}
		
		return super.onOptionsItemSelected(item)
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A successful shot is kept and displayed; any other result deletes the file reserved
		// under lastPhotoFileName.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			photoFileNames.add(lastPhotoFileName)
			showPhoto(privateFolderPhotoProvider.getPicture(eventId, lastPhotoFileName.toString()))
		} else {
			privateFolderPhotoProvider.deletePhoto(eventId, lastPhotoFileName.toString())
		}
	}
	
	private fun getExtraData() {
		// A missing or non-UUID extra fails the casts below, so launches must supply all three
		// values, as startActivity does.
		val extras = intent?.extras ?: throw IllegalArgumentException("Intent or Intent extra is null")
		eventId = extras.getSerializable(EVENT_ID_KEY) as UUID
		orderId = extras.getSerializable(ORDER_ID_KEY) as UUID
		
		val photoName = extras.getSerializable(PHOTO_FILE_NAME_KEY) as UUID
		photoFileNames.add(photoName)
		lastPhotoFileName = photoName
	}
	
	// Leaving without confirming discards every photo taken for this adjustment
	override fun onBackPressed() {
		photoFileNames.forEach { photoName -> privateFolderPhotoProvider.deletePhoto(eventId, photoName.toString()) }
		super.onBackPressed()
	}
	
	companion object {
		
		private const val EVENT_ID_KEY = "eventId"
		
		private const val ORDER_ID_KEY = "orderId"
		
		private const val PHOTO_FILE_NAME_KEY = "photoName"
		
		private const val LAST_PHOTO_FILE_NAME_KEY = "lastPhotoName"
		
		private const val PHOTO_FILE_NAMES_KEY = "photoNames"
		
		/**
		 * Identifies the camera result in onActivityResult.
		 */
		private const val REQUEST_CODE = 371
		
		fun startActivity(context: Context, eventId: UUID, orderId: UUID, photoFileName: UUID) {
			Intent(context, AdjustmentActivity::class.java).let {
				it.putExtra(EVENT_ID_KEY, eventId)
				it.putExtra(ORDER_ID_KEY, orderId)
				it.putExtra(PHOTO_FILE_NAME_KEY, photoFileName)
				context.startActivity(it)
			}
		}
	}
	
}
