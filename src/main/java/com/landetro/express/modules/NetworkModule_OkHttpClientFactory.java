/*
 * Builds the OkHttpClient from three inputs, a Cache, an HttpLoggingInterceptor and a network
 * Interceptor, each taken from its provider when get() runs and passed to
 * NetworkModule.okHttpClient. The static proxy rejects only a null client and does not check its
 * inputs. The two interceptor types have factories here marked @Nullable, so they may arrive as
 * null and the module method has to cope with that.
 */
package com.landetro.express.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers run in argument order, the cache first, then the logging interceptor, then the
    // network interceptor, before the module builds the client.
    return proxyOkHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient proxyOkHttpClient(NetworkModule instance, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor networkInterceptor) {
    return Preconditions.checkNotNull(instance.okHttpClient(cache, httpLoggingInterceptor, networkInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
