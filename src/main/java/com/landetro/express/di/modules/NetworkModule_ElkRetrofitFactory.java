/*
 * Supplies a Retrofit instance by resolving an OkHttpClient on each get and passing it to
 * NetworkModule.elkRetrofit. Retrofit is the type LoggerModule_ElkTransportFactory takes through
 * its Retrofit provider.
 */
package com.landetro.express.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The client is resolved on every call; whether one client is shared depends on how its
    // provider is bound.
    return elkRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ElkRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ElkRetrofitFactory(module, okHttpClientProvider);
  }

  // A null Retrofit from the module throws NullPointerException.
  public static Retrofit elkRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.elkRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
