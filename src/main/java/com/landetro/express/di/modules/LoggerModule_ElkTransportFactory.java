/*
 * Supplies the ElkTransport by resolving a Retrofit and a Gson from their providers on each get
 * and passing both to LoggerModule.elkTransport.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.abstractions.ElkTransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_ElkTransportFactory implements Factory<ElkTransport> {
  private final LoggerModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  // Stores providers only. Retrofit and Gson are not resolved until get runs.
  public LoggerModule_ElkTransportFactory(LoggerModule module,
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ElkTransport get() {
    return elkTransport(module, retrofitProvider.get(), gsonProvider.get());
  }

  public static LoggerModule_ElkTransportFactory create(LoggerModule module,
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new LoggerModule_ElkTransportFactory(module, retrofitProvider, gsonProvider);
  }

  // A null transport from the module fails here with NullPointerException rather than later at
  // first use.
  public static ElkTransport elkTransport(LoggerModule instance, Retrofit retrofit, Gson gson) {
    return Preconditions.checkNotNull(instance.elkTransport(retrofit, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
