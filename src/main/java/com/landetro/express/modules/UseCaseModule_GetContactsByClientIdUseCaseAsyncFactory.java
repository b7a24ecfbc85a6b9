/*
 * Supplies GetContactsByClientIdUseCaseAsync objects from UseCaseModule. get resolves the
 * ClientRepository provider and forwards it with the stored module to the static proxy, which
 * invokes getContactsByClientIdUseCaseAsync and rejects a null result with a NullPointerException.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory implements Factory<GetContactsByClientIdUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public GetContactsByClientIdUseCaseAsync get() {
    // Each call resolves the provider again and builds a fresh result through the module; this
    // class caches nothing.
    return proxyGetContactsByClientIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    return new UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetContactsByClientIdUseCaseAsync proxyGetContactsByClientIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // Static entry point so code already holding a ClientRepository can build the object without a
    // provider; the null check on the result still applies.
    return Preconditions.checkNotNull(instance.getContactsByClientIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
