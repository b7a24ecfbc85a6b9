/*
 * Supplies GetContactByContactIdUseCaseAsync instances to Dagger. It hands a ClientRepository from
 * its Provider to UseCaseModule and requires a non-null result. Contacts are served through the
 * same ClientRepository type as clients.
 */
package com.landetro.express.di.modules;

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
    // Runs the provider and the module on every call with no caching, so sharing of instances is
    // decided by the module and provider alone.
    return getContactByContactIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetContactByContactIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    // Keeps the provider unresolved; the repository is first requested inside get().
    return new UseCaseModule_GetContactByContactIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetContactByContactIdUseCaseAsync getContactByContactIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // checkNotNull raises NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.getContactByContactIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
