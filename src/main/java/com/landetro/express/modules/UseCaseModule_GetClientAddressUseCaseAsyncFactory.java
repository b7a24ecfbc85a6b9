/*
 * Supplies a GetClientAddressByOrderIdUseCaseAsync by passing a ClientRepository from its provider
 * to UseCaseModule.getClientAddressUseCaseAsync. get() fetches the repository and routes it
 * through the static proxy, which calls the module and rejects a null result. create() builds the
 * factory.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientAddressUseCaseAsyncFactory implements Factory<GetClientAddressByOrderIdUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * The same ClientRepository type is also the input of the factory for
   * GetClientByClientIdUseCaseAsync.
   */
  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetClientAddressUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  /**
   * Every call asks the provider and the module again, and this class keeps nothing.
   */
  @Override
  public GetClientAddressByOrderIdUseCaseAsync get() {
    return proxyGetClientAddressUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientAddressUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    return new UseCaseModule_GetClientAddressUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  /**
   * A null from getClientAddressUseCaseAsync becomes a NullPointerException carrying the message
   * below.
   */
  public static GetClientAddressByOrderIdUseCaseAsync proxyGetClientAddressUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    return Preconditions.checkNotNull(instance.getClientAddressUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
