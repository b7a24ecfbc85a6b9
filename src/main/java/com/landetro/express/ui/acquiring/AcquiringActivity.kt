/*
 * Lets the user enter and save acquiring login and password, with a device spinner filled from a
 * string array. On creation it gets the activity-scoped view model, fills in saved credentials and
 * enables the apply button when settings exist, then attaches the field watchers and the click
 * handler. A shared text watcher enables or disables the button and keeps the isUnblockApplyButton
 * flag in step with it. Pressing apply runs a coroutine that shows a progress dialog, submits both
 * fields and reacts to the returned state.
 */
package com.landetro.express.ui.acquiring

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
import com.landetro.express.R
import com.landetro.express.base.BaseExternalDevicesViewModel.AcquiringState
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.ui.extension.toast
import kotlinx.android.synthetic.main.activity_acquiring.*
import kotlinx.coroutines.launch
import timber.log.Timber

class AcquiringActivity : BaseToolbarActivity() {
	private lateinit var externalDevicesViewModel: ExternalDevicesViewModel
	/**
	 * Mirrors the button's enabled state; only unblockApplyButton and blockApplyButton write it,
	 * and the watcher reads it so unblocking is not repeated.
	 */
	private var isUnblockApplyButton = false
	/**
	 * Created in onCreate before the click listener is set, so the click handler can use it.
	 */
	private lateinit var progressDialog: ProgressDialog

	companion object {
		fun startActivity(packageContext: Context) {
			val intent = Intent(packageContext, AcquiringActivity::class.java)
			packageContext.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_acquiring)

		setSupportActionBar(activity_acquiring_toolbar)

		val spinnerArrayAdapter = ArrayAdapter(this,
			R.layout.spinner_item_main, resources.getStringArray(R.array.acquiring_devices))
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_main)
		activity_acquiring_devices_spinner.adapter = spinnerArrayAdapter

		// Scoping to this activity keeps the same view model across configuration changes.
		externalDevicesViewModel =
			ViewModelProviders.of(this, factory).get(ExternalDevicesViewModel::class.java)

		// The fields are filled before setEditTextListeners runs, so these setText calls do not
		// reach the watcher.
		if (!externalDevicesViewModel.isEmptyAcquiringSettings()) {
			unblockApplyButton()
			activity_acquiring_login_edit_text.setText(externalDevicesViewModel.getAcquiringLogin())
			activity_acquiring_password_edit_text.setText(externalDevicesViewModel.getAcquiringPassword())
		}

		progressDialog = createNonCancelableProgressDialog().apply {
			setMessage(getString(R.string.please_wait))
		}

		setEditTextListeners()
		setApplyButtonOnClickListener()
	}

	/**
	 * Отключение кнопки, если одно из полей логина или пароля или обоих полей пустое
	 */
	private fun setEditTextListeners() {
		// Both fields share this single watcher, and it re-reads both fields on every change, so
		// it makes no difference which field was edited. Example: login "a" with an empty password
		// leaves the button blocked.
		val watcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (activity_acquiring_login_edit_text.text.isNotEmpty() &&
					activity_acquiring_password_edit_text.text.isNotEmpty() &&
					!isUnblockApplyButton
				) unblockApplyButton()

				else if (activity_acquiring_login_edit_text.text.isEmpty() ||
						activity_acquiring_password_edit_text.text.isEmpty() && isUnblockApplyButton
				) blockApplyButton()
			}
		}

		activity_acquiring_login_edit_text.addTextChangedListener(watcher)
		activity_acquiring_password_edit_text.addTextChangedListener(watcher)
	}

	/**
	 * Метод для асинхронного запуска со слушателем нажатий кнопки
	 * "Применить"
	 */
	private fun setApplyButtonOnClickListener() {
		activity_acquiring_apply_button.setOnClickListener {
			launch {
				try {
					// The dialog shows before the call and is cancelled in finally, so it closes
					// after any state or exception.
					progressDialog.show()

					when (externalDevicesViewModel.setAcquiringCredentials(
						activity_acquiring_login_edit_text.text.toString(),
						activity_acquiring_password_edit_text.text.toString())) {
						// OK reveals the status text, while the two failure states show a toast
						// and clear the saved credentials. Other states change nothing.
						AcquiringState.OK -> activity_acquiring_acquiring_status_text_view.visibility = View.VISIBLE
						AcquiringState.INVALID_CREDENTIAL -> {
							toast(R.string.invalid_credentials)
							externalDevicesViewModel.clearAcquiringCredentials()
						}
						AcquiringState.CONNECTION_LOST -> {
							toast(R.string.connection_problem)
							externalDevicesViewModel.clearAcquiringCredentials()
						}
						else -> { }
					}
				} catch (e: Exception) {
					// Errors are only logged and no message is shown.
					Timber.e(e)
				} finally {
					progressDialog.cancel()
				}
			}
		}
	}

	private fun unblockApplyButton() {
		activity_acquiring_apply_button.apply {
			// The ripple background and the gray color change together with isEnabled.
			background = getDrawable(R.drawable.ripple_for_purple_gunmetal_color)
			isEnabled = true
		}

		isUnblockApplyButton = true
	}

	private fun blockApplyButton() {
		activity_acquiring_apply_button.apply {
			setBackgroundColor(ContextCompat.getColor(this@AcquiringActivity, R.color.gray_gunmetal))
			isEnabled = false
		}

		isUnblockApplyButton = false
	}
}
