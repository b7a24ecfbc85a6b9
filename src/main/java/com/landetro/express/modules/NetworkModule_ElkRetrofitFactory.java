/*
 * Supplies the Retrofit instance that NetworkModule.elkRetrofit builds on an OkHttpClient from the
 * injected provider. get() reads the client provider. The static proxy then calls the module and
 * throws a NullPointerException with its message if no Retrofit comes back.
 */
package com.landetro.express.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ElkRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ElkRetrofitFactory(NetworkModule module,
                                          Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is fetched anew on every get(), so sharing one client across Retrofit
    // instances depends on how that provider is scoped.
    return proxyElkRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ElkRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ElkRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyElkRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.elkRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
