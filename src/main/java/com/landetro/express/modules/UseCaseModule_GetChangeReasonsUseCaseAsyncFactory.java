/*
 * Supplies a GetChangeReasonsUseCaseAsync by passing a ChangeReasonsRepository from its provider
 * to UseCaseModule.getChangeReasonsUseCaseAsync. get() fetches the repository and routes it
 * through the static proxy, which calls the module and rejects a null result. create() builds the
 * factory.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ChangeReasonsRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetChangeReasonsUseCaseAsyncFactory implements Factory<GetChangeReasonsUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * The single repository input. It is requested anew on every get().
   */
  private final Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider;

  public UseCaseModule_GetChangeReasonsUseCaseAsyncFactory(UseCaseModule module,
      Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider) {
    this.module = module;
    this.changeReasonsRepositoryProvider = changeReasonsRepositoryProvider;
  }

  /**
   * No instance is stored, so each call repeats the lookup and the module call.
   */
  @Override
  public GetChangeReasonsUseCaseAsync get() {
    return proxyGetChangeReasonsUseCaseAsync(module, changeReasonsRepositoryProvider.get());
  }

  public static UseCaseModule_GetChangeReasonsUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ChangeReasonsRepository> changeReasonsRepositoryProvider) {
    return new UseCaseModule_GetChangeReasonsUseCaseAsyncFactory(module, changeReasonsRepositoryProvider);
  }

  /**
   * A null from getChangeReasonsUseCaseAsync throws a NullPointerException with the message below.
   */
  public static GetChangeReasonsUseCaseAsync proxyGetChangeReasonsUseCaseAsync(
      UseCaseModule instance, ChangeReasonsRepository changeReasonsRepository) {
    return Preconditions.checkNotNull(instance.getChangeReasonsUseCaseAsync(changeReasonsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
