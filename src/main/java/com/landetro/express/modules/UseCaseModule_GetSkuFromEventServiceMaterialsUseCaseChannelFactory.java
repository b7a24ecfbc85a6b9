/*
 * Builds GetSkuFromEventServiceMaterialsUseCaseChannel objects for a Dagger object graph. The use
 * case needs a nomenclature repository and an ExecutionScheduler, both held as providers. Each
 * get() resolves the repository first, then the scheduler, and passes both to
 * UseCaseModule.getSkuFromEventServiceMaterialsUseCaseChannel. A null result is turned into an
 * exception. The static proxy can be called directly with a repository and scheduler already
 * obtained.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory implements Factory<GetSkuFromEventServiceMaterialsUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  /**
   * Source of the scheduler handed to the use case; the factory only forwards it and does not use
   * it itself.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  public UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  @Override
  public GetSkuFromEventServiceMaterialsUseCaseChannel get() {
    // Both providers are queried again on every call, so the scheduler instance depends entirely
    // on how its provider is bound.
    return proxyGetSkuFromEventServiceMaterialsUseCaseChannel(module, nomenclatureRepositoryProvider.get(), backgroundSchedulerProvider.get());
  }

  public static UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory create(UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    // Same as new; no argument is validated here.
    return new UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory(module, nomenclatureRepositoryProvider, backgroundSchedulerProvider);
  }

  /**
   * The repository comes before the scheduler here, the reverse of the sync-info factory, so keep
   * this order when editing calls.
   */
  public static GetSkuFromEventServiceMaterialsUseCaseChannel proxyGetSkuFromEventServiceMaterialsUseCaseChannel(UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository, ExecutionScheduler backgroundScheduler) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getSkuFromEventServiceMaterialsUseCaseChannel(nomenclatureRepository, backgroundScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
