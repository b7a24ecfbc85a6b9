/*
 * Creates a LoggerContext from a Context, an ElkTransport and a list of Enrich objects, each taken
 * from its own provider when get() runs. The static proxy passes all three to
 * LoggerModule.loggerContext and throws a NullPointerException with its message if the module
 * returns null. Because every get() re-reads the providers, a fresh transport and enricher list
 * may be built each time unless the providers share instances.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.logger.Enrich;
import com.landetro.express.logger.LoggerContext;
import com.landetro.express.remote.transport.ElkTransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LoggerModule_LoggerContextFactory implements Factory<LoggerContext> {
  private final LoggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ElkTransport> transportProvider;

  private final Provider<ArrayList<Enrich>> enrichersProvider;

  public LoggerModule_LoggerContextFactory(LoggerModule module,
                                           Provider<Context> contextProvider,
                                           Provider<ElkTransport> transportProvider,
                                           Provider<ArrayList<Enrich>> enrichersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.transportProvider = transportProvider;
    this.enrichersProvider = enrichersProvider;
  }

  @Override
  public LoggerContext get() {
    // Providers are read in argument order, context, then transport, then enrichers, and all three
    // must succeed before the module method is called.
    return proxyLoggerContext(module, contextProvider.get(), transportProvider.get(), enrichersProvider.get());
  }

  public static LoggerModule_LoggerContextFactory create(LoggerModule module,
      Provider<Context> contextProvider, Provider<ElkTransport> transportProvider,
      Provider<ArrayList<Enrich>> enrichersProvider) {
    return new LoggerModule_LoggerContextFactory(module, contextProvider, transportProvider, enrichersProvider);
  }

  public static LoggerContext proxyLoggerContext(LoggerModule instance, Context context,
      ElkTransport transport, ArrayList<Enrich> enrichers) {
    return Preconditions.checkNotNull(instance.loggerContext(context, transport, enrichers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
