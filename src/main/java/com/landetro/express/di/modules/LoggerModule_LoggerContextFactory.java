/*
 * Supplies the LoggerContext by resolving a Context, an ElkTransport and the Enrich list from
 * providers on each get, then passing them to LoggerModule.loggerContext. The transport and
 * enrichers types match what the ElkTransport and enrichers factories in this package produce. The
 * LoggerContext it returns is the input that the production Timber tree factory takes.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.logger.Enrich;
import com.landetro.express.logger.LoggerContext;
import com.landetro.express.remote.abstractions.ElkTransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_LoggerContextFactory implements Factory<LoggerContext> {
  private final LoggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ElkTransport> transportProvider;

  // Typed as ArrayList rather than List, so it must be bound to a provider of exactly
  // ArrayList<Enrich>.
  private final Provider<ArrayList<Enrich>> enrichersProvider;

  public LoggerModule_LoggerContextFactory(LoggerModule module,
      Provider<Context> contextProvider, Provider<ElkTransport> transportProvider,
      Provider<ArrayList<Enrich>> enrichersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.transportProvider = transportProvider;
    this.enrichersProvider = enrichersProvider;
  }

  @Override
  public LoggerContext get() {
    // Resolution order is context, then transport, then enrichers, each fetched fresh per call.
    return loggerContext(module, contextProvider.get(), transportProvider.get(), enrichersProvider.get());
  }

  public static LoggerModule_LoggerContextFactory create(LoggerModule module,
      Provider<Context> contextProvider, Provider<ElkTransport> transportProvider,
      Provider<ArrayList<Enrich>> enrichersProvider) {
    return new LoggerModule_LoggerContextFactory(module, contextProvider, transportProvider, enrichersProvider);
  }

  // A null result from the module throws NullPointerException. The transport is forwarded as the
  // second argument.
  public static LoggerContext loggerContext(LoggerModule instance, Context context,
      ElkTransport elkTransport, ArrayList<Enrich> enrichers) {
    return Preconditions.checkNotNull(instance.loggerContext(context, elkTransport, enrichers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
