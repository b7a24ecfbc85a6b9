/*
 * Started-service base that exposes a coroutine scope, on Default unless another context is
 * passed, and cancels it when the service is destroyed; a flag chooses the restart mode.
 */
package com.landetro.express.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseCoroutineService(
    coroutineContext: CoroutineContext = Dispatchers.Default
) : Service() {

    private val job: CompletableJob = Job()

    val coroutineScope: CoroutineScope =
        CoroutineScope(coroutineContext + job)

    /**
     * True makes a killed service restart with its last intent redelivered; false means it is not
     * restarted.
     */
    var intentRedelivery: Boolean = false

    /**
     * Returns only the restart mode, so subclasses do their work in an override and can return
     * this value.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        if (intentRedelivery) Service.START_REDELIVER_INTENT else Service.START_NOT_STICKY

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Returning null refuses binding, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
