/*
 * Supplies a CashRegisterSettingsProvider to Dagger by giving ProviderModule's
 * getCashRegisterSettingsProvider one use case for reading cash register settings and one for
 * saving them. get draws both use cases from their providers and defers to the static proxy. The
 * proxy performs the module call and rejects a null result, so the binding can also be resolved by
 * code that already holds both use cases.
 */
package com.landetro.express.modules;

import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider;
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase;
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetCashRegisterSettingsProviderFactory implements Factory<CashRegisterSettingsProvider> {
  private final ProviderModule module;

  /**
   * Providers for the read and save use cases. They are kept as providers, not as instances, so
   * each get can obtain fresh or scoped objects, as the component has arranged for them.
   */
  private final Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider;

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
    // The read use case is resolved before the save use case. No result is cached, so each call
    // produces whatever the module method returns for that pair.
    return proxyGetCashRegisterSettingsProvider(module, getCashRegisterSettingsUseCaseProvider.get(), saveCashRegisterSettingsUseCaseProvider.get());
  }

  public static ProviderModule_GetCashRegisterSettingsProviderFactory create(
      ProviderModule module,
      Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider,
      Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider) {
    return new ProviderModule_GetCashRegisterSettingsProviderFactory(module, getCashRegisterSettingsUseCaseProvider, saveCashRegisterSettingsUseCaseProvider);
  }

  public static CashRegisterSettingsProvider proxyGetCashRegisterSettingsProvider(
      ProviderModule instance, GetCashRegisterSettingsUseCase getSettingsUseCase,
      SaveCashRegisterSettingsUseCase saveSettingsUseCase) {
    // The proxy's parameters keep the module method's order: read use case first, save use case
    // second. Passing them swapped would not compile, because the two have different types.
    return Preconditions.checkNotNull(instance.getCashRegisterSettingsProvider(getSettingsUseCase, saveSettingsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
