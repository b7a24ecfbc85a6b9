/*
 * Runs synchronization on a dedicated handler thread and routes full, partial and upload requests
 * to one of two handlers created on that thread. Requests that arrive before the looper is ready
 * are queued under a lock and flushed once both handlers exist. Events from either handler are
 * merged into one PublishSubject.
 */
package com.landetro.express.sync

import android.os.HandlerThread
import com.landetro.express.abstractions.Preference
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.base.BaseSyncHandler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable

private const val SYNC_THREAD_TAG = "Sync Thread"

class SynchronizationImplementations(
    private val createHandler: Callable<BaseSyncHandler>,
    private val createBitMobileHandler: Callable<BaseSyncHandler>,
    private val preference: Preference
) : HandlerThread(SYNC_THREAD_TAG), Synchronization {

    /**
     * Гроттем синхронизация
     */
    private lateinit var handler: BaseSyncHandler

    /**
     * Синхронизация БитМобил
     */
    private lateinit var bitMobileSyncHandler: BaseSyncHandler

    /**
     * A PublishSubject does not replay, so subscribers receive only events emitted after they
     * subscribe.
     */
    private val publisher = PublishSubject.create<SyncEvents?>()

    private val pendingSyncTypes = mutableListOf<SyncType>()
    private var handlersReady = false
    override val syncEvents: Observable<SyncEvents?>
        get() = publisher

    override fun fullSync() {
        sendEvent(SyncType.FULL)
    }

    override fun partialSync() {
        sendEvent(SyncType.PARTIAL)
    }

    override fun upload() {
        sendEvent(SyncType.UPLOAD)
    }

    private fun sendEvent(syncType: SyncType) {
        // Dispatching while the lock is held makes a call that arrives during the flush wait until
        // the queue has been sent, which keeps requests in order.
        synchronized(pendingSyncTypes) {
            if (!handlersReady) {
                pendingSyncTypes.add(syncType)
                return
            }
            dispatchEvent(syncType)
        }
    }

    private fun dispatchEvent(syncType: SyncType) {
        // The flag is read at dispatch time, so queued requests follow its value when they are
        // flushed, not when they were made.
        if (preference.getValueBoolean(EXPERIMENTAL_SYNC)) {
            handler.sendSyncTypeMessage(syncType)
        } else {
            bitMobileSyncHandler.sendSyncTypeMessage(syncType)
        }
    }

    override fun onLooperPrepared() {
        // Created on this thread once its looper exists. Sync calls made before this runs are
        // queued and sent once both handlers exist.
        handler = createHandler.call()
        // Both handlers feed the same subject, so subscribers cannot tell which one emitted an
        // event.
        handler.addSyncEventsAction {
            publisher.onNext(it)
        }
        bitMobileSyncHandler = createBitMobileHandler.call()
        bitMobileSyncHandler.addSyncEventsAction {
            publisher.onNext(it)
        }
        synchronized(pendingSyncTypes) {
            handlersReady = true
            pendingSyncTypes.forEach { dispatchEvent(it) }
            pendingSyncTypes.clear()
        }
    }
}
