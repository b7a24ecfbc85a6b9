/*
 * Supplies GetGoodsUseCaseAsync instances to Dagger. It passes a NomenclatureRepository from its
 * Provider to UseCaseModule.getGoodsUseCase and rejects a null result from the module.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetGoodsUseCaseFactory implements Factory<GetGoodsUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public UseCaseModule_GetGoodsUseCaseFactory(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public GetGoodsUseCaseAsync get() {
    // Fetches the repository anew on each call and delegates through the static helper; no
    // instance is retained here.
    return getGoodsUseCase(module, nomenclatureRepositoryProvider.get());
  }

  public static UseCaseModule_GetGoodsUseCaseFactory create(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    // Only stores the module and provider; the repository is first requested in get().
    return new UseCaseModule_GetGoodsUseCaseFactory(module, nomenclatureRepositoryProvider);
  }

  public static GetGoodsUseCaseAsync getGoodsUseCase(UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getGoodsUseCase(nomenclatureRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
