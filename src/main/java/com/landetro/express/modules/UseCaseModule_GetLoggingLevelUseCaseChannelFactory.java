/*
 * Builds a GetLoggingLevelUseCaseChannel by handing an ExecutionScheduler and a SettingsRepository
 * to UseCaseModule.getLoggingLevelUseCaseChannel. The constructor and create only store the module
 * and the two providers, so nothing is resolved when the factory is made. Each get() pulls one
 * value from each provider and passes them through the static proxy method, which rejects a null
 * result.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.SettingsRepository;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetLoggingLevelUseCaseChannelFactory
    implements Factory<GetLoggingLevelUseCaseChannel> {
  private final UseCaseModule module;

  /**
   * Only read inside get(), so a null provider passed to the constructor fails on the first get()
   * rather than here.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UseCaseModule_GetLoggingLevelUseCaseChannelFactory(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the scheduler provider is asked before the
   * repository provider; if the first throws, the second is never called.
   */
  @Override
  public GetLoggingLevelUseCaseChannel get() {
    return proxyGetLoggingLevelUseCaseChannel(
        module, backgroundSchedulerProvider.get(), settingsRepositoryProvider.get());
  }

  public static UseCaseModule_GetLoggingLevelUseCaseChannelFactory create(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UseCaseModule_GetLoggingLevelUseCaseChannelFactory(
        module, backgroundSchedulerProvider, settingsRepositoryProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws NullPointerException with the message
   * below instead of passing null on.
   */
  public static GetLoggingLevelUseCaseChannel proxyGetLoggingLevelUseCaseChannel(
      UseCaseModule instance, ExecutionScheduler executionScheduler, SettingsRepository repository) {
    return Preconditions.checkNotNull(
        instance.getLoggingLevelUseCaseChannel(executionScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
