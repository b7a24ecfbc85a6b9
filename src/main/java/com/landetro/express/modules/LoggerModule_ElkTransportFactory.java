/*
 * Supplies an ElkTransport built by LoggerModule.elkTransport from a Retrofit instance taken from
 * the injected provider. get() fetches the Retrofit first. The static proxy then runs the module
 * method and throws a NullPointerException if it returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.remote.transport.ElkTransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoggerModule_ElkTransportFactory implements Factory<ElkTransport> {
  private final LoggerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoggerModule_ElkTransportFactory(LoggerModule module,
                                          Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ElkTransport get() {
    // Which Retrofit arrives depends on how retrofitProvider was wired; this class takes whatever
    // the provider yields on each call.
    return proxyElkTransport(module, retrofitProvider.get());
  }

  public static LoggerModule_ElkTransportFactory create(LoggerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoggerModule_ElkTransportFactory(module, retrofitProvider);
  }

  public static ElkTransport proxyElkTransport(LoggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.elkTransport(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
