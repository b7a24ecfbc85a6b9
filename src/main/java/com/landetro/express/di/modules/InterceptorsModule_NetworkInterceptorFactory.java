/*
 * Supplies an OkHttp Interceptor by calling InterceptorsModule.networkInterceptor on every get.
 * Nothing is cached here.
 */
package com.landetro.express.di.modules;

import dagger.internal.Factory;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterceptorsModule_NetworkInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_NetworkInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return networkInterceptor(module);
  }

  public static InterceptorsModule_NetworkInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_NetworkInterceptorFactory(module);
  }

  // Returns the module's value directly with no null check, so null is passed on unchanged.
  public static Interceptor networkInterceptor(InterceptorsModule instance) {
    return instance.networkInterceptor();
  }
}
