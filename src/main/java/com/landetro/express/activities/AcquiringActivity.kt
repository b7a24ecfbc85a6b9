/*
 * Screen where the user enters an acquiring login and password, saves them through the view model
 * and checks them with an authorization call. onCreate fills the device spinner and prefills saved
 * credentials, enabling the apply button when settings exist. It then attaches one text watcher
 * that keeps the button state in line with both fields. Clicking apply starts a coroutine that
 * shows a progress dialog, stores the credentials, sets up the device, awaits the auth result and
 * reacts to it.
 */
package com.landetro.express.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.landetro.express.R
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ExternalDevicesBaseViewModel
import com.landetro.express.viewmodel.ExternalDevicesViewModel
import kotlinx.android.synthetic.main.activity_acquiring.*
import kotlinx.coroutines.launch
import timber.log.Timber

class AcquiringActivity : ToolbarActivity() {

     /**
      * Records whether the apply button was last enabled; unblockApplyButton and blockApplyButton
      * are its only writers, and the text watcher reads it to skip re-enabling an already enabled
      * button.
      */
     private var isUnblockApplyButton = false
     private lateinit var progressDialog: ProgressDialog
     private lateinit var externalDevicesViewModel: ExternalDevicesViewModel

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)

         setContentView(R.layout.activity_acquiring)
         setSupportActionBar(activity_acquiring_toolbar)

         val spinner = activity_acquiring_devices_spinner
         // Spinner entries come from the acquiring_devices string array, shown with the main
         // spinner item and dropdown layouts.
         ArrayAdapter(this,
                      R.layout.spinner_item_main,
                      resources.getStringArray(R.array.acquiring_devices))
                     .also { adapter ->
                         adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_main)
                         spinner.adapter = adapter
                     }

         // ViewModelProviders.of scopes the view model to this activity, so the same instance is
         // returned after a configuration change.
         externalDevicesViewModel = ViewModelProviders.of(this, factory).get(ExternalDevicesViewModel::class.java)

         // With stored settings the button starts enabled and the fields are prefilled; otherwise
         // the button keeps its layout state until both fields have text.
         if (!externalDevicesViewModel.isEmptyAcquiringSettings()) {

             unblockApplyButton()

             activity_acquiring_login_edit_text.setText(externalDevicesViewModel.acquiringLogin)
             activity_acquiring_password_edit_text.setText(externalDevicesViewModel.acquiringPassword)
         }

         // Built once and reused by every click; the click handler shows it and cancels it in
         // finally.
         progressDialog = createNonCancelableProgressDialog(this)
         progressDialog.setMessage(getString(R.string.please_wait))

         // Listeners are attached after the prefill above, so those setText calls don't run the
         // watcher.
         setEditTextListeners()
         setApplyButtonOnClickListener()
     }

     private fun setEditTextListeners() {
         val textWatcher = object : TextWatcher {
             override fun afterTextChanged(s: Editable?) {
             }

             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
             }

             // Both fields are checked whichever one changed. Example: login "a" and password "b"
             // takes the first branch; then clearing the password while enabled takes the second
             // branch and blocks.
             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 with(activity_acquiring_login_edit_text) {
                     when {
                         (this.text.length > 0 &&
                          activity_acquiring_password_edit_text.text.length > 0) -> {
                             if (!isUnblockApplyButton) unblockApplyButton()
                         }
                         // An empty login always blocks; an empty password blocks only an unblocked button
                         (activity_acquiring_login_edit_text.text.isEmpty() ||
                          (activity_acquiring_password_edit_text.text.isEmpty() && isUnblockApplyButton)) -> {
                             blockApplyButton()
                         }
                     }
                 }
             }
         }

         // The same watcher instance serves both fields.
         activity_acquiring_login_edit_text.addTextChangedListener(textWatcher)
         activity_acquiring_password_edit_text.addTextChangedListener(textWatcher)
     }

     private fun setApplyButtonOnClickListener() {
         with(activity_acquiring_apply_button) {

             setOnClickListener {

                 launch {
                     try {
                         progressDialog.show()

                         externalDevicesViewModel.setAcquiringCredentials(activity_acquiring_login_edit_text.text.toString(),
                                                                          activity_acquiring_password_edit_text.text.toString())

                         // runOnUiThread runs this at once on the main thread and otherwise posts
                         // it, so in the posted case acquiringAuth below can start before device
                         // setup runs.
                         runOnUiThread { externalDevicesViewModel.setUpDevice(this@AcquiringActivity) }

                         val deferred = externalDevicesViewModel.acquiringAuth()

                         // No else branch, so any state not listed leaves the screen unchanged
                         // apart from closing the dialog.
                         when (deferred.await()) {
                             ExternalDevicesBaseViewModel.AcquiringState.INVALID_CREDENTIAL -> {

                                 toast(R.string.invalid_credentials)

                                 // Failure branches clear what setAcquiringCredentials stored
                                 // above, while the edit texts keep their text for another
                                 // attempt.
                                 externalDevicesViewModel.clearAcquiringCredentials()
                             }

                             ExternalDevicesBaseViewModel.AcquiringState.OK -> {
                                 // Success only reveals the status text; the activity stays open.
                                 activity_acquiring_acquiring_status_text_view.visibility = View.VISIBLE
                             }

                             ExternalDevicesBaseViewModel.AcquiringState.CONNECTION_LOST -> {

                                 toast(R.string.connection_problem)

                                 externalDevicesViewModel.clearAcquiringCredentials()
                             }

                         }

                     } catch (e: Exception) {
                         // Any exception, including one thrown by await, is logged to Timber and
                         // Crashlytics and is not shown to the user.
                         Timber.e(e)
                         Crashlytics.logException(e)
                     } finally {
                         // Runs on every path, so the dialog closes after success, failure or an
                         // exception.
                         progressDialog.cancel()
                     }
                 }

             }
         }
     }

     private fun unblockApplyButton() {
         with(activity_acquiring_apply_button) {
             // The enabled look uses a ripple drawable, and the disabled look below uses a flat
             // gunmetal color.
             background = getDrawable(R.drawable.ripple_for_purple_gunmetal_color)
             isEnabled = true
         }

         isUnblockApplyButton = true
     }

     private fun blockApplyButton() {
         with(activity_acquiring_apply_button) {
             setBackgroundColor(ContextCompat.getColor(this@AcquiringActivity, R.color.gray_gunmetal))
             isEnabled = false
         }

         isUnblockApplyButton = false
     }

     companion object {

         /**
          * Starts the screen with an intent that carries no extras.
          */
         fun startActivity(packageContext: Context) {
             packageContext.startActivity(Intent(packageContext,
                                                 AcquiringActivity::class.java))
         }

     }

}
