/*
 * Handles a tap on the complete button, on the main dispatcher so the toast and dialog can touch
 * the UI.
 */
package com.landetro.express.activities

import android.content.Context
import android.view.View
import com.landetro.express.R
import com.landetro.express.utils.ui.extension.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompleteButtonClickListener(
    private val activity: EventActivity,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.launch(Dispatchers.Main) {
            // Any nonzero count of remaining mandatory actions blocks completion and shows a
            // toast.
            if (activity.numberOfRemainingMandatoryActions != 0) {
                activity.toast(activity.getString(R.string.checklist_incomplete))
                return@launch
            }
            // Suspends until the view model's deferred cheque count resolves; zero cheques asks
            // for confirmation through a dialog instead of ending at once.
            val numOfType1Cheque = activity.eventViewModel.chequeCount.await()
            if (numOfType1Cheque == 0) {
                activity.endEventWithoutChequeDialog.show()
            } else {
                activity.endingEvent()
            }
        }
    }
}
