/*
 * Reads parsed objects of type T one at a time and reports deletions through a listener. Because
 * it is a Callable that returns itself, it can be submitted to an executor, and because it is
 * AutoCloseable, it should be closed after use.
 */
package com.landetro.express.abstractions.sync

import com.landetro.express.sync.processing.models.DeletedEntity
import java.io.IOException
import java.util.concurrent.Callable

interface SyncJsonParser<T> : AutoCloseable, Callable<SyncJsonParser<T>> {
    @Throws(IOException::class)
    fun complete()

    @Throws(IOException::class)
    fun getNextObject(): T?

    fun setOnDeleteListener(action: (List<DeletedEntity>) -> Unit)

    @Throws(IOException::class)
    fun getSyncTimestampTo(): Long
}
