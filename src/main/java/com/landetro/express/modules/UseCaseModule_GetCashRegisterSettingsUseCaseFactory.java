/*
 * Supplies a GetCashRegisterSettingsUseCase by passing a CashRegisterSettingsRepository from its
 * provider to UseCaseModule.getCashRegisterSettingsUseCase. get() fetches the repository and
 * routes it through the static proxy, which calls the module and rejects a null result. create()
 * builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCashRegisterSettingsUseCaseFactory implements Factory<GetCashRegisterSettingsUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the repository that the use case is built on. It is asked again on each get().
   */
  private final Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider;

  public UseCaseModule_GetCashRegisterSettingsUseCaseFactory(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    this.module = module;
    this.cashRegisterSettingsRepositoryProvider = cashRegisterSettingsRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call produces whatever the module returns for a freshly
   * requested repository.
   */
  @Override
  public GetCashRegisterSettingsUseCase get() {
    return proxyGetCashRegisterSettingsUseCase(module, cashRegisterSettingsRepositoryProvider.get());
  }

  public static UseCaseModule_GetCashRegisterSettingsUseCaseFactory create(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    return new UseCaseModule_GetCashRegisterSettingsUseCaseFactory(module, cashRegisterSettingsRepositoryProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below when
   * getCashRegisterSettingsUseCase returns null.
   */
  public static GetCashRegisterSettingsUseCase proxyGetCashRegisterSettingsUseCase(
      UseCaseModule instance, CashRegisterSettingsRepository cashRegisterSettingsRepository) {
    return Preconditions.checkNotNull(instance.getCashRegisterSettingsUseCase(cashRegisterSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
