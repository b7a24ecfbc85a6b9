/*
 * ViewModel base acting as a Default-dispatcher scope on a SupervisorJob, so one failing child
 * leaves the others running; everything is cancelled in onCleared.
 */
package com.landetro.express.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseCoroutineViewModel : ViewModel(), CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun onCleared() {
        super.onCleared()
        // Cancels the children first, then the job itself, so no coroutine launched later will
        // run.
        job.cancelChildren()
        job.cancel()
    }
}
