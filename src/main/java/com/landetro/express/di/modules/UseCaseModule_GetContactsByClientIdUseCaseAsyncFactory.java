/*
 * Supplies GetContactsByClientIdUseCaseAsync instances to Dagger. It passes a ClientRepository
 * taken from its Provider to UseCaseModule.getContactsByClientIdUseCaseAsync and rejects a null
 * result. The path matches the single-contact factory, only the module method differs.
 */
package com.landetro.express.di.modules;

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
    // Each call resolves the repository again and builds through the module; this factory holds no
    // produced instance.
    return getContactsByClientIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    // Stores the module and provider only; a failing repository binding shows up at get(), not
    // here.
    return new UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetContactsByClientIdUseCaseAsync getContactsByClientIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getContactsByClientIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
