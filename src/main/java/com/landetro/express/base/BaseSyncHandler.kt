/*
 * Handler base bound to the looper of the thread that creates it; subclasses send sync-type
 * messages and pass sync events to a registered callback.
 */
package com.landetro.express.base

import android.os.Handler
import android.os.Looper
import com.landetro.express.sync.SyncEvents
import com.landetro.express.sync.SyncType

/**
 * The !! throws if this is built on a thread without a Looper.
 */
abstract class BaseSyncHandler : Handler(Looper.myLooper()!!) {

    abstract fun addSyncEventsAction(event: (SyncEvents) -> Unit)

    abstract fun sendSyncTypeMessage(syncType: SyncType)
}
