/*
 * Supplies the HttpLoggingInterceptor from InterceptorsModule.loggerInterceptor. Unlike the
 * non-null factories here, the result is marked @Nullable and passed through unchecked, so get()
 * may return null.
 */
package com.landetro.express.modules;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

public final class InterceptorsModule_LoggerInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_LoggerInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpLoggingInterceptor get() {
    return proxyLoggerInterceptor(module);
  }

  public static InterceptorsModule_LoggerInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_LoggerInterceptorFactory(module);
  }

  @Nullable
  public static HttpLoggingInterceptor proxyLoggerInterceptor(InterceptorsModule instance) {
    // No null check is made, so any consumer of this factory has to handle a null interceptor.
    return instance.loggerInterceptor();
  }
}
