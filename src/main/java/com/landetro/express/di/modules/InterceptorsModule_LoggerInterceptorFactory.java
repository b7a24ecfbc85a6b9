/*
 * Supplies the HTTP logging interceptor by calling InterceptorsModule.loggerInterceptor on each
 * get. It keeps no instance of its own.
 */
package com.landetro.express.di.modules;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterceptorsModule_LoggerInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_LoggerInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return loggerInterceptor(module);
  }

  public static InterceptorsModule_LoggerInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_LoggerInterceptorFactory(module);
  }

  // The module's result is returned without a null check, so a null interceptor passes straight
  // through to the caller.
  public static HttpLoggingInterceptor loggerInterceptor(InterceptorsModule instance) {
    return instance.loggerInterceptor();
  }
}
