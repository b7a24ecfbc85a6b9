/*
 * Prints a Z report when the view is tapped, running in a main-thread coroutine that drives the
 * fragment's external-devices view model. If an Azur device is in use and the shift is still open,
 * it first makes the payment controller use the TTK reader and authorizes when needed, then
 * requires a successful settlement before printing. A progress dialog stays up while printZ runs
 * and is closed once printing ends, whether it succeeds or throws. Errors are logged or shown as
 * toasts.
 */
package com.landetro.express.fragments

import android.view.View
import com.landetro.express.R
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ExternalDevicesBaseViewModel
import ibox.pro.sdk.external.PaymentController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ZReportClickListener(private val fragment: DevicesSettingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                fragment.externalDevicesViewModel.apply {
                    // The shift state is read once, and it decides whether the settlement path
                    // runs.
                    val shiftIsEnded = isShiftIsEnded()

                    if (isAzurDevice() && !shiftIsEnded) {
                        // Reconnecting is skipped only when the reader is already TTK and the
                        // fragment reports acquiring state OK. If the reader is TTK but the state
                        // is not OK, it still reconnects.
                        val isNeedConnectAcquiringTerminal = !(
                                PaymentController.getInstance().readerType == PaymentController.ReaderType.TTK
                                        && fragment.acquiringStatus == ExternalDevicesBaseViewModel.AcquiringState.OK)

                        // Switch the reader to TTK and re-authorize unless it is already connected
                        if (isNeedConnectAcquiringTerminal) {
                            PaymentController.getInstance()
                                .setReaderType(fragment.activity, PaymentController.ReaderType.TTK, "127.0.0.1:43888")
                            // Awaiting here makes settlement start only after authorization has
                            // finished.
                            acquiringAuth().await()
                        }

                        // If settlement fails, the coroutine returns before the dialog is shown,
                        // so no Z report is printed.
                        if (!PaymentController.getInstance().settlement().isSuccess) {
                            fragment.requireContext().toast(fragment.getString(R.string.totals_error))
                            return@launch
                        }

                        fragment.progressDialog.apply {
                            setMessage(fragment.getString(R.string.printing_z_report))
                            show()
                        }

                    } else {
                        fragment.progressDialog.apply {
                            setMessage(fragment.getString(R.string.printing_z_report))
                            show()
                        }
                    }

                    // Printing errors are handled here, so they never reach the outer catches.
                    // FiscalException gets its own message.
                    try {
                        printZ()
                    } catch (e: FiscalException) {
                        Timber.e(e)
                        fragment.requireContext().toast(getExceptionMessage(e, fragment.requireContext()))
                    } catch (e: Exception) {
                        Timber.e(e)
                        fragment.requireContext().toast(R.string.unexpected_exception)
                    } finally {
                        fragment.progressDialog.cancel()
                    }
                }

            } catch (e: FiscalConnectionException) {
                // Only connection errors raised before printing reach this catch, for example from
                // the shift check, authorization or settlement.
                fragment.requireContext().toast(fragment.getString(R.string.fiscal_connection_error))
            } catch (e: Exception) {
                fragment.requireContext().toast(R.string.unexpected_exception)
            }
        }
    }
}
