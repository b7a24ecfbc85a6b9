/*
 * Supplies GetContactByContactIdUseCaseAsync objects: get takes a ClientRepository from its
 * provider and passes it with the stored module to the static proxy, which calls
 * getContactByContactIdUseCaseAsync and throws a NullPointerException if that returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetContactByContactIdUseCaseAsyncFactory implements Factory<GetContactByContactIdUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetContactByContactIdUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public GetContactByContactIdUseCaseAsync get() {
    // One provider lookup and one module call happen on every get; nothing here keeps the previous
    // result.
    return proxyGetContactByContactIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetContactByContactIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    return new UseCaseModule_GetContactByContactIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetContactByContactIdUseCaseAsync proxyGetContactByContactIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // The check turns a null result into a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.getContactByContactIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
