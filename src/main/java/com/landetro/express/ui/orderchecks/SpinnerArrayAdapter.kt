package com.landetro.express.ui.orderchecks

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The answers of a yes/no checklist question, shown in the row's spinner.
 */
class SpinnerArrayAdapter<T>(context: Context, resource: Int) : ArrayAdapter<T>(context, resource)
