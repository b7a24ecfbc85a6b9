/*
 * Supplies RouteInformationUseCaseAsync instances to a Dagger object graph by delegating to
 * UseCaseModule. The module and four repository providers are fixed at construction. Each get()
 * call asks every provider for an instance, hands them to the module's
 * getRouteInformationUseCaseAsync method and rejects a null result.
 * proxyGetRouteInformationUseCaseAsync does that call and check by itself, so it also works with
 * repositories already in hand.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRouteInformationUseCaseAsyncFactory implements Factory<RouteInformationUseCaseAsync> {
  /**
   * Instance whose getRouteInformationUseCaseAsync method actually builds the use case; the same
   * module serves every get() call.
   */
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetRouteInformationUseCaseAsyncFactory(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RouteInformationUseCaseAsync get() {
    // Nothing is cached here: each call resolves all four providers again, in the order route,
    // enum, credential, user, before calling the module.
    return proxyGetRouteInformationUseCaseAsync(module, routeRepositoryProvider.get(), enumRepositoryProvider.get(), credentialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; no argument is checked, so a null provider only fails later,
   * inside get(), with a NullPointerException.
   */
  public static UseCaseModule_GetRouteInformationUseCaseAsyncFactory create(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetRouteInformationUseCaseAsyncFactory(module, routeRepositoryProvider, enumRepositoryProvider, credentialRepositoryProvider, userRepositoryProvider);
  }

  public static RouteInformationUseCaseAsync proxyGetRouteInformationUseCaseAsync(UseCaseModule instance,
      RouteRepository routeRepository, EnumRepository enumRepository,
      UserCredentialRepository credentialRepository, UserRepository userRepository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so get() cannot hand out null.
    return Preconditions.checkNotNull(instance.getRouteInformationUseCaseAsync(routeRepository, enumRepository, credentialRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
