/*
 * Supplies a SynchronizationService from NetworkModule.synchronizationService, given an
 * OkHttpClient and a Gson that the providers yield at request time; a null return is rejected
 * rather than injected.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.SynchronizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_SynchronizationServiceFactory implements Factory<SynchronizationService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_SynchronizationServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SynchronizationService get() {
    // The providers are consulted on every call, client then Gson, so whether callers share one
    // service depends on those providers and the module, not on this class.
    return synchronizationService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_SynchronizationServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Equivalent to the constructor, offered as a static entry point.
    return new NetworkModule_SynchronizationServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static SynchronizationService synchronizationService(NetworkModule module,
      OkHttpClient okHttpClient, Gson gson) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.synchronizationService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
