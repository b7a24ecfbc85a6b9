/*
 * IntentService base whose worker thread runs the suspending handleIntent to completion through
 * runBlocking. It also exposes a Default-dispatcher scope whose job is cancelled in onDestroy.
 */
package com.landetro.express.base

import android.app.IntentService
import android.content.Intent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

abstract class BaseCoroutineIntentService(
    name: String
) : IntentService(name), CoroutineScope {

    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Final so subclasses implement handleIntent instead; runBlocking holds the worker thread
     * until it returns, so intents are still handled one at a time.
     */
    final override fun onHandleIntent(intent: Intent?) {
        runBlocking {
            handleIntent(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    abstract suspend fun handleIntent(intent: Intent?)
}
