/*
 * Supplies a LocationService from NetworkModule.locationService, which receives both an
 * OkHttpClient and a Gson, unlike the push service factory that takes only a client. Both come
 * from providers read on each get(). The static proxy throws a NullPointerException with its
 * message if the module returns null.
 */
package com.landetro.express.modules;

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
                                              Provider<OkHttpClient> okHttpClientProvider,
                                              Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationService get() {
    // Arguments are evaluated left to right, so the client is requested before the Gson instance.
    // An exception from the client provider means the Gson provider is never called.
    return proxyLocationService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_LocationServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_LocationServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static LocationService proxyLocationService(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.locationService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
