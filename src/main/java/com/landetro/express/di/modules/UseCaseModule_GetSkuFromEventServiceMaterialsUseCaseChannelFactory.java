/*
 * Supplies a GetSkuFromEventServiceMaterialsUseCaseFlow from
 * UseCaseModule.getSkuFromEventServiceMaterialsUseCaseChannel, which takes a
 * NomenclatureRepository and an ExecutionScheduler. The factory stores the module and both
 * Providers, and get() resolves them in that order on each call. The static helper makes the
 * module call and converts a null return into a NullPointerException carrying a fixed message.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory implements Factory<GetSkuFromEventServiceMaterialsUseCaseFlow> {
  private final UseCaseModule module;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  /**
   * Scheduler handed to the module together with the repository; the factory itself does not use
   * it.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  public UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  /**
   * Arguments are evaluated left to right, so if the repository Provider throws, the scheduler
   * Provider is never asked.
   */
  @Override
  public GetSkuFromEventServiceMaterialsUseCaseFlow get() {
    return getSkuFromEventServiceMaterialsUseCaseChannel(
        module, nomenclatureRepositoryProvider.get(), backgroundSchedulerProvider.get());
  }

  public static UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory create(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    return new UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory(
        module, nomenclatureRepositoryProvider, backgroundSchedulerProvider);
  }

  /**
   * Static so callers that already hold both dependencies can obtain the use case without a
   * factory; the null check is the same.
   */
  public static GetSkuFromEventServiceMaterialsUseCaseFlow
      getSkuFromEventServiceMaterialsUseCaseChannel(
          UseCaseModule instance,
          NomenclatureRepository nomenclatureRepository,
          ExecutionScheduler backgroundScheduler) {
    return Preconditions.checkNotNull(
        instance.getSkuFromEventServiceMaterialsUseCaseChannel(
            nomenclatureRepository, backgroundScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
