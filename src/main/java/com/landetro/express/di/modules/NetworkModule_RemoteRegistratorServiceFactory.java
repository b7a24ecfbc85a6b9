/*
 * Supplies a BackendService by calling NetworkModule.remoteRegistratorService with a Gson, a
 * UserCredentialRepository and a LoginBackendService, each taken from a provider when get() runs.
 * It sits in the middle of a chain in this package. Its LoginBackendService input is the type
 * NetworkModule_LoginBackendServiceFactory produces. The BackendService it returns is the type
 * NetworkModule_GetRemoteImplFactory needs to build a RemoteReceiptTransport.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.BackendService;
import com.landetro.express.remote.service.LoginBackendService;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_RemoteRegistratorServiceFactory implements Factory<BackendService> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Gives the credential repository that the module method receives as its second argument.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<LoginBackendService> loginBackendServiceProvider;

  public NetworkModule_RemoteRegistratorServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LoginBackendService> loginBackendServiceProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.loginBackendServiceProvider = loginBackendServiceProvider;
  }

  @Override
  public BackendService get() {
    // Three lookups per call, in the order Gson, credential repository, login backend service,
    // then one module call; none of the results is stored.
    return remoteRegistratorService(module, gsonProvider.get(), userCredentialRepositoryProvider.get(), loginBackendServiceProvider.get());
  }

  public static NetworkModule_RemoteRegistratorServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LoginBackendService> loginBackendServiceProvider) {
    return new NetworkModule_RemoteRegistratorServiceFactory(module, gsonProvider, userCredentialRepositoryProvider, loginBackendServiceProvider);
  }

  public static BackendService remoteRegistratorService(NetworkModule module, Gson gson,
      UserCredentialRepository userCredentialRepository,
      LoginBackendService loginBackendService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.remoteRegistratorService(gson, userCredentialRepository, loginBackendService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
