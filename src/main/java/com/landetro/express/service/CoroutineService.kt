/*
 * Base Service giving subclasses a coroutine scope on the given context, Default unless
 * overridden, whose coroutines are cancelled in onDestroy. Binding is not supported.
 */
package com.landetro.express.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

abstract class CoroutineService(coroutineContext: CoroutineContext = Dispatchers.Default) : Service() {

    private val job = Job()
    /**
     * Adding job makes each coroutine launched here cancellable through it.
     */
    protected val coroutineScope = CoroutineScope(coroutineContext + job)

    /**
     * When true, the system restarts the killed service and redelivers the last intent.
     */
    var intentRedelivery: Boolean = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        if (intentRedelivery) Service.START_REDELIVER_INTENT else Service.START_NOT_STICKY

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
