/*
 * Supplies GetClientByClientIdUseCaseAsync instances to Dagger by handing a ClientRepository from
 * its Provider to UseCaseModule and checking that the module's result is non-null. Each get() runs
 * the full provider-to-module path again.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientByClientIdUseCaseAsyncFactory implements Factory<GetClientByClientIdUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_GetClientByClientIdUseCaseAsyncFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public GetClientByClientIdUseCaseAsync get() {
    // Calls the provider on every get() and keeps no result, so one instance per call unless the
    // module or provider reuses objects.
    return getClientByClientIdUseCaseAsync(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientByClientIdUseCaseAsyncFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    // Equivalent to the constructor; the provider is only stored here, not invoked.
    return new UseCaseModule_GetClientByClientIdUseCaseAsyncFactory(module, clientRepositoryProvider);
  }

  public static GetClientByClientIdUseCaseAsync getClientByClientIdUseCaseAsync(
      UseCaseModule instance, ClientRepository clientRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getClientByClientIdUseCaseAsync(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
