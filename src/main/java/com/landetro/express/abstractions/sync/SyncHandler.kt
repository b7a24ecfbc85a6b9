/*
 * Extends Android's Handler with hooks to register a sync-event callback and to send a SyncType
 * message. The no-argument constructor binds the handler to the current thread's Looper.
 */
package com.landetro.express.abstractions.sync

import android.os.Handler
import com.landetro.express.sync.SyncEvents
import com.landetro.express.sync.SyncType

abstract class SyncHandler : Handler() {
    abstract fun addSyncEventsAction(event: (event: SyncEvents) -> Unit)
    abstract fun sendSyncTypeMessage(syncType: SyncType)
}
