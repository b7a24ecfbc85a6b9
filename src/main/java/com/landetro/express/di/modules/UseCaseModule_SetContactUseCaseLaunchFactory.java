/*
 * Supplies a SetContactUseCaseLaunch by resolving a ClientRepository on each get call and passing
 * it to UseCaseModule.setContactUseCaseLaunch, whose result must not be null.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetContactUseCaseLaunchFactory implements Factory<SetContactUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public UseCaseModule_SetContactUseCaseLaunchFactory(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public SetContactUseCaseLaunch get() {
    // Nothing is cached, so every call queries the provider and the module method once more.
    return setContactUseCaseLaunch(module, clientRepositoryProvider.get());
  }

  public static UseCaseModule_SetContactUseCaseLaunchFactory create(UseCaseModule module,
      Provider<ClientRepository> clientRepositoryProvider) {
    return new UseCaseModule_SetContactUseCaseLaunchFactory(module, clientRepositoryProvider);
  }

  public static SetContactUseCaseLaunch setContactUseCaseLaunch(UseCaseModule module,
      ClientRepository clientRepository) {
    // Throws a NullPointerException with this message when the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(module.setContactUseCaseLaunch(clientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
