/*
 * Supplies FiscalService by resolving an OkHttpClient and a Gson on every get and passing both to
 * NetworkModule.fiscalService. The module receives the client itself, whereas the ElkTransport
 * path receives a built Retrofit.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.FiscalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_FiscalServiceFactory implements Factory<FiscalService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  // Holds providers only. Neither the client nor Gson is resolved until get runs.
  public NetworkModule_FiscalServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FiscalService get() {
    // The client is resolved before Gson, so a failure resolving the client prevents the Gson
    // lookup.
    return fiscalService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_FiscalServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_FiscalServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  // Rejects a null service with NullPointerException.
  public static FiscalService fiscalService(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(instance.fiscalService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
