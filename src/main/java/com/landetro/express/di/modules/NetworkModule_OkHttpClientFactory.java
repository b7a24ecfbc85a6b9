/*
 * Supplies the OkHttpClient by passing five dependencies to NetworkModule.okHttpClient: an HTTP
 * Cache, an HttpLoggingInterceptor, a LoginService, a plain Interceptor and a CredentialsManager.
 * The client it returns is the type the location, message, photo, push and synchronization service
 * factories take. In turn, this factory needs the LoginService type that
 * NetworkModule_LoginServiceFactory supplies. Nothing is looked up or built until get() runs.
 */
package com.landetro.express.di.modules;

import com.landetro.express.remote.abstractions.CredentialsManager;
import com.landetro.express.remote.service.LoginService;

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

  private final Provider<LoginService> loginServiceProvider;

  /**
   * A second interceptor, separate from the logging one; it goes fourth, between the LoginService
   * and the CredentialsManager.
   */
  private final Provider<Interceptor> networkInterceptorProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LoginService> loginServiceProvider, Provider<Interceptor> networkInterceptorProvider,
      Provider<CredentialsManager> credentialsManagerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // One call makes five provider lookups, in the order cache, logging interceptor, login
    // service, network interceptor, credentials manager, then one module call; an exception from
    // any lookup aborts before the module runs.
    return okHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get(), loginServiceProvider.get(), networkInterceptorProvider.get(), credentialsManagerProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LoginService> loginServiceProvider, Provider<Interceptor> networkInterceptorProvider,
      Provider<CredentialsManager> credentialsManagerProvider) {
    return new NetworkModule_OkHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider, loginServiceProvider, networkInterceptorProvider, credentialsManagerProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule module, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor, LoginService loginService,
      Interceptor networkInterceptor, CredentialsManager credentialsManager) {
    // The non-null check covers only the returned client; the arguments go to the module
    // unchecked.
    return Preconditions.checkNotNull(module.okHttpClient(cache, httpLoggingInterceptor, loginService, networkInterceptor, credentialsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
