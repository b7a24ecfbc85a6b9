/*
 * Supplies a GetClientByClientIdUseCaseAsync by passing a ClientRepository from its provider to
 * UseCaseModule.getClientByClientIdUseCaseAsync. get() fetches the repository and routes it
 * through the static proxy, which calls the module and rejects a null result. create() builds the
 * factory.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientByClientIdUseCaseAsyncFactory implements Factory<GetClientByClientIdUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Provides the ClientRepository, the same input type that the client-address use case factory
   * takes.
   */
  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetClientByClientIdUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  /**
   * Each call repeats the repository lookup and the module call, because no result is cached.
   */
  @Override
  public GetClientByClientIdUseCaseAsync get() {
    return proxyGetClientByClientIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientByClientIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    return new UseCaseModule_GetClientByClientIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if
   * getClientByClientIdUseCaseAsync returns null.
   */
  public static GetClientByClientIdUseCaseAsync proxyGetClientByClientIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    return Preconditions.checkNotNull(instance.getClientByClientIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
