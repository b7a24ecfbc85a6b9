/*
 * Supplies a SaveCashRegisterSettingsUseCase by resolving a CashRegisterSettingsRepository on
 * every get call and handing it to UseCaseModule.saveCashRegisterSettingsUseCase. The create
 * method and the constructor build the same object. Neither one validates its inputs.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SaveCashRegisterSettingsUseCaseFactory implements Factory<SaveCashRegisterSettingsUseCase> {
  private final UseCaseModule module;

  private final Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider;

  /**
   * A null module is only noticed inside the static method, where
   * module.saveCashRegisterSettingsUseCase throws a NullPointerException during get.
   */
  public UseCaseModule_SaveCashRegisterSettingsUseCaseFactory(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    this.module = module;
    this.cashRegisterSettingsRepositoryProvider = cashRegisterSettingsRepositoryProvider;
  }

  @Override
  public SaveCashRegisterSettingsUseCase get() {
    // Each call resolves the repository and calls the module method again, so this factory never
    // reuses an earlier result.
    return saveCashRegisterSettingsUseCase(module, cashRegisterSettingsRepositoryProvider.get());
  }

  public static UseCaseModule_SaveCashRegisterSettingsUseCaseFactory create(UseCaseModule module,
      Provider<CashRegisterSettingsRepository> cashRegisterSettingsRepositoryProvider) {
    return new UseCaseModule_SaveCashRegisterSettingsUseCaseFactory(module, cashRegisterSettingsRepositoryProvider);
  }

  public static SaveCashRegisterSettingsUseCase saveCashRegisterSettingsUseCase(UseCaseModule module,
      CashRegisterSettingsRepository settingsRepository) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of a null use case.
    return Preconditions.checkNotNull(module.saveCashRegisterSettingsUseCase(settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
