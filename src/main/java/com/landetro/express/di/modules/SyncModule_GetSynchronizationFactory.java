/*
 * Produces the Synchronization object by giving SyncModule.getSynchronization two
 * Callable<BaseSyncHandler> values and a Preference. get() resolves the general handler, then the
 * BitMobile handler, then the preference, and passes them to the static getSynchronization, which
 * calls the module and rejects a null result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.abstractions.Preference;
import com.landetro.express.abstractions.Synchronization;
import com.landetro.express.base.BaseSyncHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class SyncModule_GetSynchronizationFactory implements Factory<Synchronization> {
  private final SyncModule module;

  private final Provider<Callable<BaseSyncHandler>> handlerProvider;

  /**
   * Shares its type with handlerProvider, so the compiler cannot catch the two being swapped; the
   * constructor and create take the general handler first and the BitMobile handler second, and
   * the module receives them in that same order.
   */
  private final Provider<Callable<BaseSyncHandler>> bitMobileHandlerProvider;

  private final Provider<Preference> preferenceProvider;

  public SyncModule_GetSynchronizationFactory(
      SyncModule module,
      Provider<Callable<BaseSyncHandler>> handlerProvider,
      Provider<Callable<BaseSyncHandler>> bitMobileHandlerProvider,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.bitMobileHandlerProvider = bitMobileHandlerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public Synchronization get() {
    // The Callables are passed on as they are, not called, so no sync handler is obtained from
    // them here.
    return getSynchronization(module, handlerProvider.get(), bitMobileHandlerProvider.get(), preferenceProvider.get());
  }

  public static SyncModule_GetSynchronizationFactory create(
      SyncModule module,
      Provider<Callable<BaseSyncHandler>> handlerProvider,
      Provider<Callable<BaseSyncHandler>> bitMobileHandlerProvider,
      Provider<Preference> preferenceProvider) {
    return new SyncModule_GetSynchronizationFactory(
        module, handlerProvider, bitMobileHandlerProvider, preferenceProvider);
  }

  public static Synchronization getSynchronization(
      SyncModule instance,
      Callable<BaseSyncHandler> handler,
      Callable<BaseSyncHandler> bitMobileHandler,
      Preference preference) {
    return Preconditions.checkNotNull(
        instance.getSynchronization(handler, bitMobileHandler, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
