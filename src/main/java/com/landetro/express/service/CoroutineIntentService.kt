/*
 * Lets IntentService subclasses handle each intent in a suspend function and blocks the worker
 * thread until it finishes. It also offers a Default-dispatcher scope that is cancelled when the
 * service is destroyed.
 */
package com.landetro.express.service

import android.app.IntentService
import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

import kotlin.coroutines.CoroutineContext

abstract class CoroutineIntentService(name: String?) : IntentService(name), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Because of runBlocking, the next intent waits until handleIntent returns.
     */
    final override fun onHandleIntent(intent: Intent?) = runBlocking { handleIntent(intent) }

    abstract suspend fun handleIntent(intent: Intent?)

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
