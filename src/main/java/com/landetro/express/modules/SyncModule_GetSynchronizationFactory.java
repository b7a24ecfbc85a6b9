/*
 * Supplies a Synchronization by passing a Callable<SyncHandler> from handlerProvider to
 * SyncModule.getSynchronization. get() fetches the callable and routes it through the static
 * proxy, which calls the module and rejects a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.abstractions.sync.SyncHandler;
import com.landetro.express.abstractions.sync.Synchronization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class SyncModule_GetSynchronizationFactory implements Factory<Synchronization> {
  private final SyncModule module;

  /**
   * Yields the Callable itself, not a SyncHandler. This factory never invokes call(), so any
   * deferred work stays with the module.
   */
  private final Provider<Callable<SyncHandler>> handlerProvider;

  public SyncModule_GetSynchronizationFactory(SyncModule module,
      Provider<Callable<SyncHandler>> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Synchronization get() {
    return proxyGetSynchronization(module, handlerProvider.get());
  }

  public static SyncModule_GetSynchronizationFactory create(SyncModule module,
      Provider<Callable<SyncHandler>> handlerProvider) {
    return new SyncModule_GetSynchronizationFactory(module, handlerProvider);
  }

  /**
   * A null from getSynchronization throws a NullPointerException with the message below.
   */
  public static Synchronization proxyGetSynchronization(SyncModule instance,
      Callable<SyncHandler> handler) {
    return Preconditions.checkNotNull(instance.getSynchronization(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
