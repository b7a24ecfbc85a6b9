/*
 * Builds a GetRimUseCaseChannel by giving a NomenclatureRepository and an ExecutionScheduler to
 * UseCaseModule.getRimUseCaseChannel. The constructor and create only store the module and two
 * providers. Each get() pulls the repository first, then the scheduler, and sends them through the
 * static proxy, which fails if the module returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRimUseCaseChannelFactory
    implements Factory<GetRimUseCaseChannel> {
  private final UseCaseModule module;

  /**
   * Unlike the scheduler-based factories above, this one takes the repository before the
   * scheduler, in its fields, constructor, create and proxy alike.
   */
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  public UseCaseModule_GetRimUseCaseChannelFactory(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  /**
   * The repository provider is called before the scheduler provider, so if the repository provider
   * throws, the scheduler is never requested.
   */
  @Override
  public GetRimUseCaseChannel get() {
    return proxyGetRimUseCaseChannel(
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
   * A null use case from the module method makes checkNotNull throw NullPointerException with the
   * message below.
   */
  public static GetRimUseCaseChannel proxyGetRimUseCaseChannel(
      UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository,
      ExecutionScheduler executionScheduler) {
    return Preconditions.checkNotNull(
        instance.getRimUseCaseChannel(nomenclatureRepository, executionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
