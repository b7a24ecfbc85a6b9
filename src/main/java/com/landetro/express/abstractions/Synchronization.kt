/*
 * Contract for upload, full and partial synchronization, with an observable event stream.
 */
package com.landetro.express.abstractions

import com.landetro.express.sync.SyncEvents
import io.reactivex.Observable

interface Synchronization {
    fun upload()
    fun fullSync()
    fun partialSync()
    val syncEvents: Observable<SyncEvents?>
}
