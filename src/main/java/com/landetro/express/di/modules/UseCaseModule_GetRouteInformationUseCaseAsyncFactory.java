/*
 * Supplies a RouteInformationUseCaseAsync by calling UseCaseModule.getRouteInformationUseCaseAsync
 * with route, enum, credential and user repositories. The constructor and create only record the
 * module and the four Providers. Each get() pulls one instance from every Provider in that order
 * and funnels them through the static helper. The helper invokes the module and turns a null
 * result into a NullPointerException.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRouteInformationUseCaseAsyncFactory implements Factory<RouteInformationUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetRouteInformationUseCaseAsyncFactory(
      UseCaseModule module,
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
    // Nothing is cached: every call resolves the four Providers again and calls the module again.
    // Whether callers share one use case therefore depends on the module and on the Providers'
    // scopes.
    return getRouteInformationUseCaseAsync(
        module,
        routeRepositoryProvider.get(),
        enumRepositoryProvider.get(),
        credentialRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with the arguments in the same order.
   */
  public static UseCaseModule_GetRouteInformationUseCaseAsyncFactory create(
      UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetRouteInformationUseCaseAsyncFactory(
        module,
        routeRepositoryProvider,
        enumRepositoryProvider,
        credentialRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Static so it can be called with ready-made repositories; it returns the module's result
   * untouched when that result is non-null.
   */
  public static RouteInformationUseCaseAsync getRouteInformationUseCaseAsync(
      UseCaseModule instance,
      RouteRepository routeRepository,
      EnumRepository enumRepository,
      UserCredentialRepository credentialRepository,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.getRouteInformationUseCaseAsync(
            routeRepository, enumRepository, credentialRepository, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
