/*
 * Supplies SetContactUseCaseLaunch objects to a Dagger object graph. Each get() resolves the
 * client repository provider and passes the repository to UseCaseModule.setContactUseCaseLaunch. A
 * null use case causes an exception.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetContactUseCaseLaunchFactory implements Factory<SetContactUseCaseLaunch> {
  private final UseCaseModule module;

  /**
   * Resolved again on every get(); the factory keeps no repository between calls.
   */
  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_SetContactUseCaseLaunchFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public SetContactUseCaseLaunch get() {
    // Builds through the module on each call, with no instance kept here.
    return proxySetContactUseCaseLaunch(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_SetContactUseCaseLaunchFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    // Same as new; the provider is stored without validation.
    return new UseCaseModule_SetContactUseCaseLaunchFactory(module, clientRepositoryProvider);
  }

  public static SetContactUseCaseLaunch proxySetContactUseCaseLaunch(UseCaseModule instance,
      ClientRepository clientRepository) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.setContactUseCaseLaunch(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
