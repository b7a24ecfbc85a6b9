/*
 * Supplies a LoginService made by NetworkModule.loginService from a Gson;
 * NetworkModule_OkHttpClientFactory takes this type as one of its inputs, so a LoginService must
 * be obtainable before that HTTP client can be built.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_LoginServiceFactory implements Factory<LoginService> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_LoginServiceFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginService get() {
    // One Gson lookup and one module call per invocation, with nothing kept between calls.
    return loginService(module, gsonProvider.get());
  }

  public static NetworkModule_LoginServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_LoginServiceFactory(module, gsonProvider);
  }

  public static LoginService loginService(NetworkModule module, Gson gson) {
    return Preconditions.checkNotNull(module.loginService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
