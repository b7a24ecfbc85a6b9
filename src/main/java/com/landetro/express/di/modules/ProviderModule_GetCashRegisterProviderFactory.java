/*
 * Supplies an ExternalDevicesProvider by passing an Android Context, a
 * CashRegisterSettingsProvider and an AcquiringSettingsProvider to
 * ProviderModule.getCashRegisterProvider. Two of those inputs are the types built by
 * ProviderModule_GetCashRegisterSettingsProviderFactory and
 * ProviderModule_GetAcquiringSettingsProviderFactory. Both types must therefore be resolvable
 * before this one can be built.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.AcquiringSettingsProvider;
import com.landetro.express.abstractions.ExternalDevicesProvider;
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetCashRegisterProviderFactory implements Factory<ExternalDevicesProvider> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field is a javax Provider; its get() yields the
   * CashRegisterSettingsProvider instance.
   */
  private final Provider<CashRegisterSettingsProvider> cashRegisterSettingsProvider;

  /**
   * Same pattern: a Provider wrapping the AcquiringSettingsProvider that is passed third to the
   * module.
   */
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
    // Three lookups per call, in the order context, cash register settings, acquiring settings,
    // then one module call; nothing is stored between calls.
    return getCashRegisterProvider(module, contextProvider.get(), cashRegisterSettingsProvider.get(), acquiringSettingsProvider.get());
  }

  public static ProviderModule_GetCashRegisterProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<CashRegisterSettingsProvider> cashRegisterSettingsProvider,
      Provider<AcquiringSettingsProvider> acquiringSettingsProvider) {
    return new ProviderModule_GetCashRegisterProviderFactory(module, contextProvider, cashRegisterSettingsProvider, acquiringSettingsProvider);
  }

  public static ExternalDevicesProvider getCashRegisterProvider(ProviderModule module,
      Context context, CashRegisterSettingsProvider cashRegisterSettingsProvider,
      AcquiringSettingsProvider acquiringSettingsProvider) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getCashRegisterProvider(context, cashRegisterSettingsProvider, acquiringSettingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
