/*
 * Supplies GetChangeReasonsUseCaseAsync instances to Dagger. It takes a ChangeReasonsRepository
 * from its Provider and hands it to UseCaseModule, which builds the use case. get() resolves the
 * repository on every call and goes through the static helper, which rejects a null result from
 * the module.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ChangeReasonsRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetChangeReasonsUseCaseAsyncFactory implements Factory<GetChangeReasonsUseCaseAsync> {
  /**
   * Holds the module whose getChangeReasonsUseCaseAsync method builds the use case, so every get()
   * call reuses this one module object.
   */
  private final UseCaseModule module;

  private final Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider;

  public UseCaseModule_GetChangeReasonsUseCaseAsyncFactory(UseCaseModule module,
      Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider) {
    this.module = module;
    this.changeReasonsRepositoryProvider = changeReasonsRepositoryProvider;
  }

  @Override
  public GetChangeReasonsUseCaseAsync get() {
    // Nothing is cached here, so whether callers share one use case depends on the module and the
    // provider.
    return getChangeReasonsUseCaseAsync(module, changeReasonsRepositoryProvider.get());
  }

  public static UseCaseModule_GetChangeReasonsUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider) {
    // Only stores the module and provider; no repository is resolved until get() is called.
    return new UseCaseModule_GetChangeReasonsUseCaseAsyncFactory(module, changeReasonsRepositoryProvider);
  }

  public static GetChangeReasonsUseCaseAsync getChangeReasonsUseCaseAsync(
      UseCaseModule instance, ChangeReasonsRepository changeReasonsRepository) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.getChangeReasonsUseCaseAsync(changeReasonsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
