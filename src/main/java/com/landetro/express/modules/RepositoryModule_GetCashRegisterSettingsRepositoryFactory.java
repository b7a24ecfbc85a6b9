/*
 * Supplies a CashRegisterSettingsRepository to Dagger by passing a Context into RepositoryModule's
 * getCashRegisterSettingsRepository. get fetches the Context and calls the static proxy, which
 * does the module call.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetCashRegisterSettingsRepositoryFactory implements Factory<CashRegisterSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetCashRegisterSettingsRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CashRegisterSettingsRepository get() {
    // The Context provider is consulted on every call and nothing is kept. Repeated calls
    // therefore reach the module method each time, unless the component wraps this factory in a
    // scope.
    return proxyGetCashRegisterSettingsRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetCashRegisterSettingsRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_GetCashRegisterSettingsRepositoryFactory(module, contextProvider);
  }

  public static CashRegisterSettingsRepository proxyGetCashRegisterSettingsRepository(
      RepositoryModule instance, Context context) {
    // A null repository from the module triggers a NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.getCashRegisterSettingsRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
