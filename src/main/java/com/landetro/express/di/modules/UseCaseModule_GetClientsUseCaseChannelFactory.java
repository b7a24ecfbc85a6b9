/*
 * Supplies a GetClientsUseCaseFlow to Dagger, although the class and method names say Channel.
 * Each get() pulls four dependencies from their Providers: a background ExecutionScheduler and the
 * client, user and user-credential repositories. It passes them to
 * UseCaseModule.getClientsUseCaseChannel and rejects a null result. The factory keeps only the
 * module and providers, so nothing is built until get() runs.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientsUseCaseChannelFactory implements Factory<GetClientsUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Supplies the scheduler the module receives as its first argument; the name marks it as the
   * background one.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Last of the four dependencies, matching the fourth parameter of the module method.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetClientsUseCaseChannelFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetClientsUseCaseFlow get() {
    // Java evaluates arguments left to right, so the providers are called in the order scheduler,
    // clients, users, credentials. That order matters only if a provider has side effects, and a
    // failure in an earlier provider stops the later ones from being called. Nothing is cached, so
    // each call yields whatever the module returns for fresh lookups.
    return getClientsUseCaseChannel(module, backgroundSchedulerProvider.get(), clientRepositoryProvider.get(), userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientsUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Only stores the five arguments; argument order must match the constructor, since the three
    // repository providers are told apart only by type.
    return new UseCaseModule_GetClientsUseCaseChannelFactory(module, backgroundSchedulerProvider, clientRepositoryProvider, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetClientsUseCaseFlow getClientsUseCaseChannel(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, ClientRepository clientRepository,
      UserRepository userRepository, UserCredentialRepository userCredentialRepository) {
    // Throws NullPointerException with this message if the module returns null, so injected
    // GetClientsUseCaseFlow fields never hold null.
    return Preconditions.checkNotNull(instance.getClientsUseCaseChannel(backgroundScheduler, clientRepository, userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
