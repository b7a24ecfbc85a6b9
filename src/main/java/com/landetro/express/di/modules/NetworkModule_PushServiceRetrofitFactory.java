/*
 * Supplies the PushService that NetworkModule.pushServiceRetrofit returns for an OkHttpClient and
 * a Gson from the stored providers. Both get() and the static pushServiceRetrofit end in the same
 * call, so both apply the same non-null check.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.PushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_PushServiceRetrofitFactory implements Factory<PushService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_PushServiceRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushService get() {
    // Both providers are queried anew on each call, client before Gson, and the module method is
    // invoked each time.
    return pushServiceRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_PushServiceRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_PushServiceRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static PushService pushServiceRetrofit(NetworkModule module, OkHttpClient okHttpClient,
      Gson gson) {
    // A NullPointerException with this message replaces a null result.
    return Preconditions.checkNotNull(module.pushServiceRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
