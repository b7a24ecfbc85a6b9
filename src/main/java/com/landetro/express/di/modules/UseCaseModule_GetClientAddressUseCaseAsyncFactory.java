/*
 * Supplies GetClientAddressByOrderIdUseCaseAsync instances to Dagger. It passes a ClientRepository
 * from its Provider to UseCaseModule's getClientAddressUseCaseAsync method and rejects a null
 * result. The returned type is the by-order-id use case, even though the class and method names
 * leave that part out.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientAddressUseCaseAsyncFactory implements Factory<GetClientAddressByOrderIdUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetClientAddressUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public GetClientAddressByOrderIdUseCaseAsync get() {
    // Resolves the repository again on every call and caches nothing, so instance sharing is
    // decided by the module and the provider.
    return getClientAddressUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientAddressUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    // Stores the arguments without calling them, so a missing repository binding surfaces only at
    // get().
    return new UseCaseModule_GetClientAddressUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetClientAddressByOrderIdUseCaseAsync getClientAddressUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(instance.getClientAddressUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
