/*
 * Routes lifecycle events to a SyncLifecycleObserver: ON_START calls its onStart and ON_DESTROY
 * its onDestroy, while every other event, and the pass made with onAny set, does nothing.
 */
package com.landetro.express.sync;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SyncLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final SyncLifecycleObserver mReceiver;

  SyncLifecycleObserver_LifecycleAdapter(SyncLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // A null logger means the call always runs; otherwise the logger can decline it, for
      // instance when it has already approved onStart for this event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
