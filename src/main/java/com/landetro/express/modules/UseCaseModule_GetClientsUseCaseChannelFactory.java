/*
 * Supplies GetClientsUseCaseChannel objects to the dependency graph by asking UseCaseModule for
 * one on each request. The constructor or create stores the module and four providers. get then
 * pulls one value from each provider in the order scheduler, client repository, user repository,
 * credential repository, and hands them to the static proxy. The proxy calls the module method and
 * rejects a null result. Nothing is cached here, so two get calls run the module method twice.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetClientsUseCaseChannelFactory implements Factory<GetClientsUseCaseChannel> {
  /**
   * Module whose getClientsUseCaseChannel method builds the result; nothing checks it for null, so
   * a null module fails inside the proxy with a NullPointerException.
   */
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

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
  public GetClientsUseCaseChannel get() {
    // Java evaluates arguments left to right, so all four providers are resolved before the module
    // method runs, and an exception from any provider stops the build.
    return proxyGetClientsUseCaseChannel(module, backgroundSchedulerProvider.get(), clientRepositoryProvider.get(), userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetClientsUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetClientsUseCaseChannelFactory(module, backgroundSchedulerProvider, clientRepositoryProvider, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetClientsUseCaseChannel proxyGetClientsUseCaseChannel(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, ClientRepository clientRepository,
      UserRepository userRepository, UserCredentialRepository userCredentialRepository) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so callers of get never receive null; the arguments themselves are passed on
    // unchecked.
    return Preconditions.checkNotNull(instance.getClientsUseCaseChannel(backgroundScheduler, clientRepository, userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
