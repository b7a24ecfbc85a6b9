/*
 * Gives view models a coroutine scope whose coroutines run on Dispatchers.Default under one parent
 * Job, which is cancelled when the view model is cleared.
 */
package com.landetro.express.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

abstract class CoroutineViewModel : ViewModel(), CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default


    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
        // Because the parent job is cancelled, any coroutine launched after clearing is cancelled
        // at once.
        job.cancel()
    }
}
