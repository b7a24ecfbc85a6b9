/*
 * Supplies an ExternalDevicesProvider to Dagger through ProviderModule's getCashRegisterProvider,
 * which takes a Context and two settings providers. get resolves all three dependencies from their
 * providers and hands them to the static proxy. The proxy calls the module and throws on a null
 * result. The class keeps only the module and the three providers, and builds nothing until get is
 * called.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider;
import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider;
import com.landetro.express.abstractions.provider.ExternalDevicesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetCashRegisterProviderFactory implements Factory<ExternalDevicesProvider> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Dagger providers of the two settings objects that the module method receives, kept alongside
   * the Context provider. The constructor and create must be given them in the same order as the
   * module method's parameters.
   */
  private final Provider<CashRegisterSettingsProvider> cashRegisterSettingsProvider;

  private final Provider<AcquiringSettingsProvider> acquiringSettingsProvider;

  public ProviderModule_GetCashRegisterProviderFactory(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<CashRegisterSettingsProvider> cashRegisterSettingsProvider,
      Provider<AcquiringSettingsProvider> acquiringSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cashRegisterSettingsProvider = cashRegisterSettingsProvider;
    this.acquiringSettingsProvider = acquiringSettingsProvider;
  }

  @Override
  public ExternalDevicesProvider get() {
    // The arguments are evaluated left to right: Context, then cash register settings, then
    // acquiring settings. A provider that throws stops the call before the module method runs.
    return proxyGetCashRegisterProvider(module, contextProvider.get(), cashRegisterSettingsProvider.get(), acquiringSettingsProvider.get());
  }

  public static ProviderModule_GetCashRegisterProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<CashRegisterSettingsProvider> cashRegisterSettingsProvider,
      Provider<AcquiringSettingsProvider> acquiringSettingsProvider) {
    return new ProviderModule_GetCashRegisterProviderFactory(module, contextProvider, cashRegisterSettingsProvider, acquiringSettingsProvider);
  }

  public static ExternalDevicesProvider proxyGetCashRegisterProvider(ProviderModule instance,
      Context context, CashRegisterSettingsProvider cashRegisterSettingsProvider,
      AcquiringSettingsProvider acquiringSettingsProvider) {
    // A null result from getCashRegisterProvider becomes a NullPointerException carrying this
    // message, which points to the module method as its source.
    return Preconditions.checkNotNull(instance.getCashRegisterProvider(context, cashRegisterSettingsProvider, acquiringSettingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
