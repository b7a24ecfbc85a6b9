/*
 * Supplies the LoginBackendService that NetworkModule.loginBackendService builds from a Gson
 * alone; that service type is one input of NetworkModule_RemoteRegistratorServiceFactory.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.LoginBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_LoginBackendServiceFactory implements Factory<LoginBackendService> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_LoginBackendServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginBackendService get() {
    // Gson is fetched per call, so this factory holds only the module and the provider and never
    // the built service.
    return loginBackendService(module, gsonProvider.get());
  }

  public static NetworkModule_LoginBackendServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_LoginBackendServiceFactory(module, gsonProvider);
  }

  public static LoginBackendService loginBackendService(NetworkModule module, Gson gson) {
    // A null from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.loginBackendService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
