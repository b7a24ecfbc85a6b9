/*
 * Fragment base acting as a main-thread coroutine scope whose job is cancelled in onDestroy, not
 * when the fragment's view is destroyed.
 */
package com.landetro.express.base

import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseCoroutineFragment : Fragment(), CoroutineScope {

    private val job: CompletableJob = Job()

    /**
     * Built once at construction, unlike the getter-based contexts in the other base classes.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
