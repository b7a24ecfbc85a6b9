/*
 * Supplies an AcquiringSettingsProvider built by ProviderModule.getAcquiringSettingsProvider from
 * an Android Context. That type is also an input of ProviderModule_GetCashRegisterProviderFactory,
 * so that factory depends on one being available.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.AcquiringSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetAcquiringSettingsProviderFactory implements Factory<AcquiringSettingsProvider> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  public ProviderModule_GetAcquiringSettingsProviderFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AcquiringSettingsProvider get() {
    // The Context lookup and the module call repeat on every invocation; no result is cached.
    return getAcquiringSettingsProvider(module, contextProvider.get());
  }

  public static ProviderModule_GetAcquiringSettingsProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_GetAcquiringSettingsProviderFactory(module, contextProvider);
  }

  public static AcquiringSettingsProvider getAcquiringSettingsProvider(ProviderModule module,
      Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getAcquiringSettingsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
