/*
 * Supplies an okhttp3 Interceptor from InterceptorsModule.networkInterceptor. The static proxy
 * returns it directly without a null check, hence the @Nullable on get() and the proxy.
 */
package com.landetro.express.modules;

import dagger.internal.Factory;

import okhttp3.Interceptor;

import org.jetbrains.annotations.Nullable;

public final class InterceptorsModule_NetworkInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_NetworkInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Interceptor get() {
    return proxyNetworkInterceptor(module);
  }

  public static InterceptorsModule_NetworkInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_NetworkInterceptorFactory(module);
  }

  @Nullable
  public static Interceptor proxyNetworkInterceptor(InterceptorsModule instance) {
    // A null here passes straight to whoever calls get(), and nothing in this class substitutes a
    // default.
    return instance.networkInterceptor();
  }
}
