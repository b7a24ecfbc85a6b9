/*
 * Supplies an AcquiringSettingsProvider to Dagger by passing a Context into ProviderModule's
 * getAcquiringSettingsProvider. get fetches the Context and forwards it to the static proxy, which
 * does the module call and the null check.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider;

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
    // The Context is fetched anew on each call and nothing is stored. Whether callers share one
    // instance therefore depends only on what the module method and the surrounding component do.
    return proxyGetAcquiringSettingsProvider(module, contextProvider.get());
  }

  public static ProviderModule_GetAcquiringSettingsProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_GetAcquiringSettingsProviderFactory(module, contextProvider);
  }

  public static AcquiringSettingsProvider proxyGetAcquiringSettingsProvider(ProviderModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getAcquiringSettingsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
