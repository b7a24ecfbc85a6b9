/*
 * Produces a Timber.Tree from LoggerModule.productionTimberTree, feeding it a LoggerContext and a
 * GetLoggingLevelUseCaseChannel drawn from providers on each get(). The static proxy rejects a
 * null tree with a NullPointerException carrying its message. No tree is stored here, so repeated
 * get() calls run the module method again with freshly provided inputs.
 */
package com.landetro.express.modules;

import com.landetro.express.logger.LoggerContext;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

public final class LoggerModule_ProductionTimberTreeFactory implements Factory<Timber.Tree> {
  private final LoggerModule module;

  private final Provider<LoggerContext> loggerContextProvider;

  private final Provider<GetLoggingLevelUseCaseChannel> loggingLevelUseCaseChannelProvider;

  public LoggerModule_ProductionTimberTreeFactory(LoggerModule module,
                                                  Provider<LoggerContext> loggerContextProvider,
                                                  Provider<GetLoggingLevelUseCaseChannel> loggingLevelUseCaseChannelProvider) {
    this.module = module;
    this.loggerContextProvider = loggerContextProvider;
    this.loggingLevelUseCaseChannelProvider = loggingLevelUseCaseChannelProvider;
  }

  @Override
  public Timber.Tree get() {
    // The LoggerContext is obtained before the logging-level channel, following argument order. If
    // either provider throws, no tree is created.
    return proxyProductionTimberTree(module, loggerContextProvider.get(), loggingLevelUseCaseChannelProvider.get());
  }

  public static LoggerModule_ProductionTimberTreeFactory create(LoggerModule module,
      Provider<LoggerContext> loggerContextProvider,
      Provider<GetLoggingLevelUseCaseChannel> loggingLevelUseCaseChannelProvider) {
    return new LoggerModule_ProductionTimberTreeFactory(module, loggerContextProvider, loggingLevelUseCaseChannelProvider);
  }

  public static Timber.Tree proxyProductionTimberTree(LoggerModule instance,
      LoggerContext loggerContext, GetLoggingLevelUseCaseChannel loggingLevelUseCaseChannel) {
    // checkNotNull returns the tree unchanged when it is non-null, so callers receive the exact
    // object the module built.
    return Preconditions.checkNotNull(instance.productionTimberTree(loggerContext, loggingLevelUseCaseChannel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
