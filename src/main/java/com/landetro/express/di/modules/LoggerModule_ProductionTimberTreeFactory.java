/*
 * Supplies a Timber.Tree by resolving a LoggerContext and a logging-level flow from providers and
 * passing them to LoggerModule.productionTimberTree on every get. The declared type is the base
 * Timber.Tree, so injection sites see only the general tree API.
 */
package com.landetro.express.di.modules;

import com.landetro.express.logger.LoggerContext;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_ProductionTimberTreeFactory implements Factory<Timber.Tree> {
  private final LoggerModule module;

  private final Provider<LoggerContext> loggerContextProvider;

  // The same logging-level flow type is also taken by the ElasticSearch tree factory, and each
  // factory holds its own provider for it.
  private final Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider;

  public LoggerModule_ProductionTimberTreeFactory(LoggerModule module,
      Provider<LoggerContext> loggerContextProvider,
      Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider) {
    this.module = module;
    this.loggerContextProvider = loggerContextProvider;
    this.loggingLevelUseCaseFlowProvider = loggingLevelUseCaseFlowProvider;
  }

  @Override
  public Timber.Tree get() {
    // The LoggerContext is resolved first, so any failure building it surfaces before the level
    // flow is requested.
    return productionTimberTree(module, loggerContextProvider.get(), loggingLevelUseCaseFlowProvider.get());
  }

  public static LoggerModule_ProductionTimberTreeFactory create(LoggerModule module,
      Provider<LoggerContext> loggerContextProvider,
      Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider) {
    return new LoggerModule_ProductionTimberTreeFactory(module, loggerContextProvider, loggingLevelUseCaseFlowProvider);
  }

  // Rejects a null tree with NullPointerException, so a missing tree fails when it is injected.
  public static Timber.Tree productionTimberTree(LoggerModule instance, LoggerContext loggerContext,
      GetLoggingLevelUseCaseFlow loggingLevelUseCaseFlow) {
    return Preconditions.checkNotNull(instance.productionTimberTree(loggerContext, loggingLevelUseCaseFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
