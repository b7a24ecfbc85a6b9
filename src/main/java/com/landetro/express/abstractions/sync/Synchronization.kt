/*
 * Starts full, partial or upload syncs and exposes their events as an RxJava Observable of
 * SyncEvents.
 */
package com.landetro.express.abstractions.sync

import com.landetro.express.sync.SyncEvents
import io.reactivex.Observable

interface Synchronization {
    fun fullSync()
    fun partialSync()
    fun upload()
    fun getSyncEvents(): Observable<SyncEvents>
}
