/*
 * Supplies GetServicesUseCaseAsync objects to a Dagger object graph by calling
 * UseCaseModule.getServicesUseCase. The nomenclature repository provider is resolved on every
 * get(), and a null use case is refused.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetServicesUseCaseFactory implements Factory<GetServicesUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public UseCaseModule_GetServicesUseCaseFactory(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public GetServicesUseCaseAsync get() {
    // No caching: each call builds through the module again with whatever repository the provider
    // returns now.
    return proxyGetServicesUseCase(module, nomenclatureRepositoryProvider.get());
  }

  public static UseCaseModule_GetServicesUseCaseFactory create(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    // Static alternative to the constructor; it stores both arguments without checking them.
    return new UseCaseModule_GetServicesUseCaseFactory(module, nomenclatureRepositoryProvider);
  }

  public static GetServicesUseCaseAsync proxyGetServicesUseCase(UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository) {
    // A null return from the module method ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getServicesUseCase(nomenclatureRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
