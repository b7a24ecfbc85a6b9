/*
 * Supplies a PhotoService from NetworkModule.photoService, which is fed an OkHttpClient and a Gson
 * pulled from providers when get() runs; a null result is refused.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.PhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_PhotoServiceFactory implements Factory<PhotoService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_PhotoServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PhotoService get() {
    // Each invocation repeats both lookups, client first, and calls the module again; this factory
    // keeps no earlier result.
    return photoService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_PhotoServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_PhotoServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Usable without providers by callers holding both objects; a null from the module throws a
   * NullPointerException with the message below.
   */
  public static PhotoService photoService(NetworkModule module, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(module.photoService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
