/*
 * Declares worker-thread ELK sending: sendData returns a Boolean and may throw IOException, while
 * send wraps its outcome in a Result.
 */
package com.landetro.express.remote.abstractions

import androidx.annotation.WorkerThread
import com.landetro.express.remote.model.ELKData
import com.landetro.express.remote.model.ELKDataModel
import com.landetro.express.remote.model.ELKIndexModel
import java.io.IOException

interface ElkTransport {
    @WorkerThread
    @Throws(IOException::class)
    fun sendData(elkData: ELKData): Boolean

    @WorkerThread
    fun send(
        index: ELKIndexModel,
        model: ELKDataModel
    ): Result<Any?>
}
