/*
 * Supplies a CashRegisterSettingsProvider by handing a GetCashRegisterSettingsUseCase and a
 * SaveCashRegisterSettingsUseCase to ProviderModule.getCashRegisterSettingsProvider. The result is
 * one of the inputs ProviderModule_GetCashRegisterProviderFactory needs, so it sits one step
 * earlier in that chain. Like the other factories here, it stores only providers and resolves them
 * when get() runs.
 */
package com.landetro.express.di.modules;

import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider;
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase;
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetCashRegisterSettingsProviderFactory implements Factory<CashRegisterSettingsProvider> {
  private final ProviderModule module;

  /**
   * Yields the use case passed first to the module method.
   */
  private final Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider;

  /**
   * Yields the use case passed second; swapping the two arguments would not compile, since their
   * types differ.
   */
  private final Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider;

  public ProviderModule_GetCashRegisterSettingsProviderFactory(ProviderModule module,
      Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider,
      Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider) {
    this.module = module;
    this.getCashRegisterSettingsUseCaseProvider = getCashRegisterSettingsUseCaseProvider;
    this.saveCashRegisterSettingsUseCaseProvider = saveCashRegisterSettingsUseCaseProvider;
  }

  @Override
  public CashRegisterSettingsProvider get() {
    // Both use cases are looked up on each call, get before save, and the module is invoked again;
    // this class keeps no instance.
    return getCashRegisterSettingsProvider(module, getCashRegisterSettingsUseCaseProvider.get(), saveCashRegisterSettingsUseCaseProvider.get());
  }

  public static ProviderModule_GetCashRegisterSettingsProviderFactory create(
      ProviderModule module,
      Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider,
      Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider) {
    return new ProviderModule_GetCashRegisterSettingsProviderFactory(module, getCashRegisterSettingsUseCaseProvider, saveCashRegisterSettingsUseCaseProvider);
  }

  public static CashRegisterSettingsProvider getCashRegisterSettingsProvider(ProviderModule module,
      GetCashRegisterSettingsUseCase getCashRegisterSettingsUseCase,
      SaveCashRegisterSettingsUseCase saveCashRegisterSettingsUseCase) {
    // A null result becomes a NullPointerException with this message, so null is never injected.
    return Preconditions.checkNotNull(module.getCashRegisterSettingsProvider(getCashRegisterSettingsUseCase, saveCashRegisterSettingsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
