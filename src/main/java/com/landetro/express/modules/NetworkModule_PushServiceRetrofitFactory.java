/*
 * Supplies a PushService by passing an OkHttpClient from the injected provider to
 * NetworkModule.pushServiceRetrofit. Unlike the Retrofit-based transport factories here, the
 * module method receives only a client, with no Retrofit or Gson passed in. get() reads the client
 * provider on every call.
 */
package com.landetro.express.modules;

import com.landetro.express.remote.service.PushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_PushServiceRetrofitFactory implements Factory<PushService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_PushServiceRetrofitFactory(NetworkModule module,
                                                  Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PushService get() {
    return proxyPushServiceRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_PushServiceRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_PushServiceRetrofitFactory(module, okHttpClientProvider);
  }

  public static PushService proxyPushServiceRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null PushService from the module triggers a NullPointerException with this message;
    // otherwise the service is returned unchanged.
    return Preconditions.checkNotNull(instance.pushServiceRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
