/*
 * Supplies GetGoodsUseCaseAsync objects from UseCaseModule.getGoodsUseCase, given a
 * NomenclatureRepository. get resolves the repository provider and forwards it with the stored
 * module to the static proxy, which throws a NullPointerException when the module returns null.
 */
package com.landetro.express.modules;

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
    // A new provider lookup and module call happen on every request; this class holds no result
    // between calls.
    return proxyGetGoodsUseCase(module, nomenclatureRepositoryProvider.get());
  }

  public static UseCaseModule_GetGoodsUseCaseFactory create(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new UseCaseModule_GetGoodsUseCaseFactory(module, nomenclatureRepositoryProvider);
  }

  public static GetGoodsUseCaseAsync proxyGetGoodsUseCase(UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository) {
    // Only the result is checked; a null repository is passed on to the module unchecked.
    return Preconditions.checkNotNull(instance.getGoodsUseCase(nomenclatureRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
