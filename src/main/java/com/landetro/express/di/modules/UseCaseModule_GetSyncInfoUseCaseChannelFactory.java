/*
 * Supplies a GetSyncInfoUseCaseFlow by taking a background ExecutionScheduler and a
 * SyncInfoRepository from their providers and passing both to
 * UseCaseModule.getSyncInfoUseCaseChannel. The constructor only stores the module and the
 * providers. All resolution happens later, on each get call, and nothing is cached here.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.SyncInfoRepository;
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSyncInfoUseCaseChannelFactory implements Factory<GetSyncInfoUseCaseFlow> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<SyncInfoRepository> syncInfoRepositoryProvider;

  /**
   * None of the arguments is checked, so a null module or provider fails with a
   * NullPointerException only when get is first called, not at construction.
   */
  public UseCaseModule_GetSyncInfoUseCaseChannelFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.syncInfoRepositoryProvider = syncInfoRepositoryProvider;
  }

  @Override
  public GetSyncInfoUseCaseFlow get() {
    // Java evaluates arguments left to right, so the scheduler provider is queried before the
    // repository provider, and both before the module method runs.
    return getSyncInfoUseCaseChannel(module, backgroundSchedulerProvider.get(), syncInfoRepositoryProvider.get());
  }

  public static UseCaseModule_GetSyncInfoUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider) {
    return new UseCaseModule_GetSyncInfoUseCaseChannelFactory(module, backgroundSchedulerProvider, syncInfoRepositoryProvider);
  }

  public static GetSyncInfoUseCaseFlow getSyncInfoUseCaseChannel(UseCaseModule module,
      ExecutionScheduler backgroundScheduler, SyncInfoRepository syncInfoRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never hands null to its callers.
    return Preconditions.checkNotNull(module.getSyncInfoUseCaseChannel(backgroundScheduler, syncInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
