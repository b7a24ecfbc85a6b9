/*
 * Creates GetSyncInfoUseCaseChannel objects for a Dagger object graph. The background
 * ExecutionScheduler and the sync info repository are stored as providers. On each get() the
 * scheduler is resolved first, then the repository, and both go to
 * UseCaseModule.getSyncInfoUseCaseChannel. A null from the module causes an exception instead of
 * being returned.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.SyncInfoRepository;
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSyncInfoUseCaseChannelFactory implements Factory<GetSyncInfoUseCaseChannel> {
  private final UseCaseModule module;

  /**
   * Scheduler provider; it is listed first here, and create and the proxy take their arguments in
   * the same order.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<SyncInfoRepository> syncInfoRepositoryProvider;

  public UseCaseModule_GetSyncInfoUseCaseChannelFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.syncInfoRepositoryProvider = syncInfoRepositoryProvider;
  }

  @Override
  public GetSyncInfoUseCaseChannel get() {
    // Both providers are resolved on every call, with no instance kept between calls.
    return proxyGetSyncInfoUseCaseChannel(module, backgroundSchedulerProvider.get(), syncInfoRepositoryProvider.get());
  }

  public static UseCaseModule_GetSyncInfoUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider) {
    // Same as new; both providers are stored unchecked.
    return new UseCaseModule_GetSyncInfoUseCaseChannelFactory(module, backgroundSchedulerProvider, syncInfoRepositoryProvider);
  }

  /**
   * Scheduler comes before repository, matching the module method's parameter order.
   */
  public static GetSyncInfoUseCaseChannel proxyGetSyncInfoUseCaseChannel(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, SyncInfoRepository syncInfoRepository) {
    // A null result from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSyncInfoUseCaseChannel(backgroundScheduler, syncInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
