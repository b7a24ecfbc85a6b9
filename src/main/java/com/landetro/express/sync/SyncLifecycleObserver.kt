/*
 * Ties delivery of sync events to a lifecycle. Listening starts at ON_START and ends at
 * ON_DESTROY, and each event is passed to the action on the main thread.
 */
package com.landetro.express.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SyncLifecycleObserver(
    private val syncEvents: Observable<SyncEvents>,
    private val action: (SyncEvents) -> Unit,
    private val lifecycle: Lifecycle
) :
    LifecycleObserver {

    private var subscribtion: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        subscribe()
        Timber.v("Start listen sync event")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposeSubscription()
        Timber.v("Dispose sync event listen")
    }

    private fun subscribe() {
        // Drops any earlier subscription, so repeated ON_START calls leave a single listener;
        // nothing stops it at ON_STOP, so events keep arriving while stopped.
        disposeSubscription()
        subscribtion = syncEvents.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.computation())
            .subscribe {
                action.invoke(it)
            }
    }

    private fun disposeSubscription() {
        subscribtion?.dispose()
    }
}
