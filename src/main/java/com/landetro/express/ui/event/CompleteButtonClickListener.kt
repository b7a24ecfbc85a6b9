/*
 * Handles the tap that finishes an event, on the main dispatcher so the toast, dialog and activity
 * calls run on the UI thread. The activity's count of remaining mandatory actions and the view
 * model's cheque count decide whether to refuse, ask for confirmation or end the event directly.
 */
package com.landetro.express.ui.event

import android.content.Context
import android.view.View
import com.landetro.express.R
import com.landetro.express.utils.ui.extension.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompleteButtonClickListener(private val activity: EventActivity, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.launch(Dispatchers.Main) {

            if (activity.numberOfRemainingMandatoryActions != 0 ) {
                val infoText = activity.getString(R.string.checklist_incomplete)
                activity.toast(infoText)
                return@launch
            }

            // Having no cheques is the only case that asks for confirmation first.
            val chequeCount = activity.eventViewModel.getChequeCount().await()
            if (chequeCount == 0) {
                activity.endEventWithoutChequeDialog.show()
            } else {
                activity.endingEvent()
            }
        }
    }
}
