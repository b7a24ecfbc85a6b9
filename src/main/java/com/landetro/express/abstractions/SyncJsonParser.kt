/*
 * Closeable, callable parser returning objects of type T, reporting deletions to a listener and
 * exposing a sync end timestamp; reads may throw IOException.
 */
package com.landetro.express.abstractions

import com.landetro.express.sync.processing.models.DeletedEntity
import java.io.IOException
import java.util.concurrent.Callable

interface SyncJsonParser<T> : AutoCloseable, Callable<SyncJsonParser<T>?> {
    @Throws(IOException::class)
    fun getNextObject(): T?
    fun setOnDeleteListener(action: (List<DeletedEntity>) -> Unit)
    @get:Throws(IOException::class)
    val syncTimestampTo: Long
    @Throws(IOException::class)
    fun complete()
}
