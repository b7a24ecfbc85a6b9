/*
 * Supplies a LocationService by handing an OkHttpClient and a Gson, both drawn from providers at
 * request time, to NetworkModule.locationService, and fails with a NullPointerException if that
 * method returns null.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_LocationServiceFactory implements Factory<LocationService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_LocationServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationService get() {
    // Providers are resolved in argument order, client before Gson, on every call, so any reuse of
    // instances depends on how those providers are scoped.
    return locationService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_LocationServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_LocationServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Entry point for callers that already hold the client and Gson and need no provider
   * indirection.
   */
  public static LocationService locationService(NetworkModule module, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(module.locationService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
