/*
 * Produces SaveCashRegisterSettingsUseCase objects for a Dagger object graph. Each get() resolves
 * the cash register settings repository provider and passes the repository to
 * UseCaseModule.saveCashRegisterSettingsUseCase. A null return is refused. The static proxy method
 * can also be called directly with a repository already in hand.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SaveCashRegisterSettingsUseCaseFactory implements Factory<SaveCashRegisterSettingsUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved on every get() call; no repository is held here between calls.
   */
  private final Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider;

  public UseCaseModule_SaveCashRegisterSettingsUseCaseFactory(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    this.module = module;
    this.cashRegisterSettingsRepositoryProvider = cashRegisterSettingsRepositoryProvider;
  }

  @Override
  public SaveCashRegisterSettingsUseCase get() {
    // Each call goes through the module again, which decides whether instances are new or shared.
    return proxySaveCashRegisterSettingsUseCase(module, cashRegisterSettingsRepositoryProvider.get());
  }

  public static UseCaseModule_SaveCashRegisterSettingsUseCaseFactory create(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    // Equivalent to the public constructor; the provider is stored without a null check.
    return new UseCaseModule_SaveCashRegisterSettingsUseCaseFactory(module, cashRegisterSettingsRepositoryProvider);
  }

  public static SaveCashRegisterSettingsUseCase proxySaveCashRegisterSettingsUseCase(
      UseCaseModule instance, CashRegisterSettingsRepository cashRegisterSettingsRepository) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.saveCashRegisterSettingsUseCase(cashRegisterSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
