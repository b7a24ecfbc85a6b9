/*
 * Supplies a GetRimUseCaseFlow from UseCaseModule.getRimUseCaseChannel, given a
 * NomenclatureRepository and an ExecutionScheduler. The constructor and create only store the
 * module and the two Providers. get() resolves both dependencies, repository first, and hands them
 * to the static helper. The helper calls the module and throws NullPointerException if the module
 * returns null.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRimUseCaseChannelFactory implements Factory<GetRimUseCaseFlow> {
  private final UseCaseModule module;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  /**
   * Scheduler passed to the module along with the repository; like the repository, it is resolved
   * anew on each get().
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  public UseCaseModule_GetRimUseCaseChannelFactory(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  @Override
  public GetRimUseCaseFlow get() {
    return getRimUseCaseChannel(
        module, nomenclatureRepositoryProvider.get(), backgroundSchedulerProvider.get());
  }

  public static UseCaseModule_GetRimUseCaseChannelFactory create(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    return new UseCaseModule_GetRimUseCaseChannelFactory(
        module, nomenclatureRepositoryProvider, backgroundSchedulerProvider);
  }

  /**
   * Can be called without a factory instance when both dependencies are already at hand; the null
   * check still applies.
   */
  public static GetRimUseCaseFlow getRimUseCaseChannel(
      UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository,
      ExecutionScheduler backgroundScheduler) {
    return Preconditions.checkNotNull(
        instance.getRimUseCaseChannel(nomenclatureRepository, backgroundScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
