/*
 * Builds a CashRegisterSettingsRepository on demand from a Context. get() pulls the Context from
 * its provider and routes it through the static getCashRegisterSettingsRepository. That method
 * delegates to RepositoryModule and rejects a null result with a NullPointerException. create()
 * only wraps the constructor.
 */
package com.landetro.express.di.modules;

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
    return getCashRegisterSettingsRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetCashRegisterSettingsRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_GetCashRegisterSettingsRepositoryFactory(module, contextProvider);
  }

  public static CashRegisterSettingsRepository getCashRegisterSettingsRepository(
      RepositoryModule module, Context context) {
    // Callers that already hold a Context can use this static form directly, without a factory
    // instance or provider. A null returned by the module method is thrown as a
    // NullPointerException rather than passed on.
    return Preconditions.checkNotNull(module.getCashRegisterSettingsRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
