/*
 * Produces a GetLoggingLevelUseCaseFlow by resolving a background ExecutionScheduler and a
 * SettingsRepository and passing them to the module's getLoggingLevelUseCaseChannel method. The
 * constructor and create only store the module and the two providers. Each get() repeats both
 * lookups and the module call. The static method is the single place that calls the module and
 * checks the result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.SettingsRepository;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetLoggingLevelUseCaseChannelFactory implements Factory<GetLoggingLevelUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Its value goes in as the first argument, ahead of the repository, which matches the parameter
   * order of the module method.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UseCaseModule_GetLoggingLevelUseCaseChannelFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetLoggingLevelUseCaseFlow get() {
    // Both providers are queried in argument order, scheduler first, and this happens again on
    // every call.
    return getLoggingLevelUseCaseChannel(module, backgroundSchedulerProvider.get(), settingsRepositoryProvider.get());
  }

  public static UseCaseModule_GetLoggingLevelUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UseCaseModule_GetLoggingLevelUseCaseChannelFactory(module, backgroundSchedulerProvider, settingsRepositoryProvider);
  }

  public static GetLoggingLevelUseCaseFlow getLoggingLevelUseCaseChannel(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, SettingsRepository settingsRepository) {
    // A null module result ends in a NullPointerException with this message rather than a null
    // flow reaching the caller.
    return Preconditions.checkNotNull(instance.getLoggingLevelUseCaseChannel(backgroundScheduler, settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
