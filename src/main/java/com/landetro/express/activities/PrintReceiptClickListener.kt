/*
 * Handles the receipt-button click in ReceiptActivity, choosing between acquiring through
 * PaymentController and plain receipt printing. A sale on an Azur device with non-cash payment
 * checks authorization, then either asks for end of day or starts the payment; other sales just
 * print. A return on an Azur device builds a reverse context from the form fields, reversing
 * electronic payments and printing otherwise. Failures are shown as toasts, and the activity's
 * shared progress dialog is cancelled.
 */
package com.landetro.express.activities

import android.view.View
import android.widget.EditText
import android.widget.Switch
import com.crashlytics.android.Crashlytics
import com.landetro.express.R
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.utils.ui.extension.toast
import ibox.pro.sdk.external.PaymentController
import ibox.pro.sdk.external.PaymentException
import kotlinx.coroutines.launch
import timber.log.Timber

/** Нажатие на кнопку создания чека */
internal class PrintReceiptClickListener(
	private val receiptActivity: ReceiptActivity
) : View.OnClickListener {
	
	override fun onClick(view: View) {
		// Invalid contact data stops the click before any payment or printing.
		if (!receiptActivity.validateInputContactData()) return
		val deviceInfo = receiptActivity.receiptViewModel.deviceInfo
		if (receiptActivity.isReturn == false) {
			receiptActivity.launch {
				when {
					deviceInfo.isAzurDevice && receiptActivity.isCashPayment == false -> with(receiptActivity) {
						
						dialog.show()
						
						try {
							receiptViewModel.authorizationCheck(this)
							
							// When end of day is pending, the user is told and no payment is
							// started.
							if (receiptViewModel.isEndDayRequired()) {
								toast(R.string.end_of_the_day_required_string)
							} else {
								PaymentController.getInstance().startPayment(
									this, receiptViewModel.paymentContext
								)
							}
							
						} catch (ex: Exception) {
							Timber.wtf(ex)
							Crashlytics.logException(ex)
							// Acquiring errors get a fixed message, while any other exception
							// shows its own text.
							if (ex is PaymentException) {
								toast(getString(R.string.acquiring_operation_error))
							} else {
								toast(ex.message.toString())
							}
						}
						
						// Runs after both success and failure, so this coroutine does not leave
						// open the dialog it showed.
						if (dialog.isShowing) dialog.cancel()
					}
					else -> {
						launch { receiptActivity.printReceipt() }
					}
				}
			}
			
			// Keeps the sale path from falling into the return handling below.
			return
		}
		
		if (!deviceInfo.isAzurDevice) {
			receiptActivity.launch {
				receiptActivity.printReceipt()
			}
		} else {
			try {
				// Stays empty unless the electronic receipt switch is on; the address field is
				// read only then.
				var sendElectronReceiptInput = ""
				if (receiptActivity.findViewById<Switch>(
						R.id.send_electron_receipt_switch
					).isChecked) {
					sendElectronReceiptInput =
						receiptActivity.findViewById<EditText>(
							R.id.send_receipt_input_field
						).text.toString()
				}
				
				val receiptPlaceOfCalculationInput: String =
					receiptActivity.findViewById<EditText>(
						R.id.receipt_place_of_calculation_edit_text
					).text.toString()
				
				val (type, paymentContextReverse) = receiptActivity.receiptViewModel
					.getAcquiringReverseContext(
						sendElectronReceiptInput, receiptPlaceOfCalculationInput
					)
				
				when (type) {
					ReceiptPaymentType.ELECTRON -> {
						
						// Exceptions inside this coroutine do not reach the outer catch, so the
						// inner catch handles them.
						receiptActivity.launch {
							
							try {
							val viewModel = receiptActivity.receiptViewModel
							
							viewModel.authorizationCheck(receiptActivity)
							
							// A null reverse context means the receipt data could not be turned
							// into a reversal.
							if (paymentContextReverse != null) {
								
								if (!receiptActivity.dialog.isShowing) {
									receiptActivity.dialog.show()
								}
								
								PaymentController.getInstance().reversePayment(
									receiptActivity,
									paymentContextReverse
								)
							} else {
								receiptActivity.toast(R.string.invalid_receipt_data)
							}
							} catch (e: Exception) {
								receiptActivity.toast(
									receiptActivity.getString(R.string.unexpected_exception) + " " + e.message
								)
								if (receiptActivity.dialog.isShowing) receiptActivity.dialog.cancel()
							}
						}
					}
					else -> {
						receiptActivity.launch {
							receiptActivity.printReceipt()
						}
					}
				}
			} catch (e: Exception) {
				receiptActivity.toast(
					receiptActivity.getString(R.string.unexpected_exception) + " " + e.message
				)
				if (receiptActivity.dialog.isShowing) receiptActivity.dialog.cancel()
			}
		}
	}
	
}
