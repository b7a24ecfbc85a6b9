/*
 * Supplies CloseRouteUseCaseLaunch instances to Dagger. It resolves route, enum, user-credential
 * and user repositories from their Providers and passes them to
 * UseCaseModule.getCloseRouteUseCaseLaunch. The static helper rejects a null result. Unlike the
 * flow factories, no scheduler is injected here; the module receives only repositories.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCloseRouteUseCaseLaunchFactory implements Factory<CloseRouteUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  /**
   * Named credentialRepositoryProvider here but typed UserCredentialRepository; it feeds the
   * module's third parameter.
   */
  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetCloseRouteUseCaseLaunchFactory(UseCaseModule module,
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
  public CloseRouteUseCaseLaunch get() {
    // Providers are queried left to right: route, enum, credentials, user. If one throws, the
    // later ones are never called. Each get() repeats all four lookups and keeps no instance.
    return getCloseRouteUseCaseLaunch(module, routeRepositoryProvider.get(), enumRepositoryProvider.get(), credentialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseModule_GetCloseRouteUseCaseLaunchFactory create(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Mirrors the constructor's parameter order exactly; swapping the two user-related providers
    // would not compile, because their types differ.
    return new UseCaseModule_GetCloseRouteUseCaseLaunchFactory(module, routeRepositoryProvider, enumRepositoryProvider, credentialRepositoryProvider, userRepositoryProvider);
  }

  public static CloseRouteUseCaseLaunch getCloseRouteUseCaseLaunch(UseCaseModule instance,
      RouteRepository routeRepository, EnumRepository enumRepository,
      UserCredentialRepository credentialRepository, UserRepository userRepository) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.getCloseRouteUseCaseLaunch(routeRepository, enumRepository, credentialRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
