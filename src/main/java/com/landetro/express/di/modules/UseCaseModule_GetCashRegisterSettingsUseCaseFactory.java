/*
 * Supplies GetCashRegisterSettingsUseCase from UseCaseModule, given a
 * CashRegisterSettingsRepository taken from its provider. get() resolves the repository and
 * delegates to the static getCashRegisterSettingsUseCase, which calls the module and throws
 * NullPointerException with the fixed message if the result is null. create only stores the module
 * and provider, so no repository is resolved before the first get().
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCashRegisterSettingsUseCaseFactory
    implements Factory<GetCashRegisterSettingsUseCase> {
  private final UseCaseModule module;

  private final Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider;

  public UseCaseModule_GetCashRegisterSettingsUseCaseFactory(
      UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    this.module = module;
    this.cashRegisterSettingsRepositoryProvider = cashRegisterSettingsRepositoryProvider;
  }

  @Override
  public GetCashRegisterSettingsUseCase get() {
    return getCashRegisterSettingsUseCase(module, cashRegisterSettingsRepositoryProvider.get());
  }

  public static UseCaseModule_GetCashRegisterSettingsUseCaseFactory create(
      UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    return new UseCaseModule_GetCashRegisterSettingsUseCaseFactory(module, cashRegisterSettingsRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and get the same null check as
   * the get() path, without a factory instance.
   */
  public static GetCashRegisterSettingsUseCase getCashRegisterSettingsUseCase(
      UseCaseModule instance, CashRegisterSettingsRepository cashRegisterSettingsRepository) {
    return Preconditions.checkNotNull(
        instance.getCashRegisterSettingsUseCase(cashRegisterSettingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
