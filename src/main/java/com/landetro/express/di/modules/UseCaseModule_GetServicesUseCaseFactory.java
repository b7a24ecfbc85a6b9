/*
 * Supplies a GetServicesUseCaseAsync by calling UseCaseModule.getServicesUseCase with a
 * NomenclatureRepository. get() resolves the repository from the stored Provider on every call.
 * The static helper then invokes the module and rejects a null result with a NullPointerException.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetServicesUseCaseFactory implements Factory<GetServicesUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Held as a Provider so the repository is looked up on each get() call, under whatever scope its
   * own binding has.
   */
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public UseCaseModule_GetServicesUseCaseFactory(
      UseCaseModule module, Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public GetServicesUseCaseAsync get() {
    return getServicesUseCase(module, nomenclatureRepositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static UseCaseModule_GetServicesUseCaseFactory create(
      UseCaseModule module, Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new UseCaseModule_GetServicesUseCaseFactory(module, nomenclatureRepositoryProvider);
  }

  public static GetServicesUseCaseAsync getServicesUseCase(
      UseCaseModule instance, NomenclatureRepository nomenclatureRepository) {
    return Preconditions.checkNotNull(
        instance.getServicesUseCase(nomenclatureRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
