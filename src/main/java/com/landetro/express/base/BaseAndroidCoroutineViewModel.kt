/*
 * AndroidViewModel base that is its own coroutine scope on the Default dispatcher, and cancels
 * every coroutine launched in it when the view model is cleared.
 */
package com.landetro.express.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseAndroidCoroutineViewModel(application: Application) :
    AndroidViewModel(application), CoroutineScope {

    /**
     * A plain Job, so one failing child cancels the whole job along with its siblings.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
