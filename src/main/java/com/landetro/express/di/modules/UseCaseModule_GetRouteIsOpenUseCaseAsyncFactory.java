/*
 * Supplies a RouteIsOpenUseCaseAsync built by UseCaseModule.getRouteIsOpenUseCaseAsync from route,
 * credential and user repositories. The stored Providers are read only when get() runs, in that
 * order. The resulting repositories go through the static helper, which calls the module and
 * throws NullPointerException with a fixed message if the module returns null.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory implements Factory<RouteIsOpenUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores references only; no Provider is touched until get().
   */
  public UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory(
      UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * If a Provider throws, the call stops before the later Providers or the module are reached.
   */
  @Override
  public RouteIsOpenUseCaseAsync get() {
    return getRouteIsOpenUseCaseAsync(
        module,
        routeRepositoryProvider.get(),
        credentialRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory create(
      UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory(
        module, routeRepositoryProvider, credentialRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Can be called directly with existing repositories; the null check runs the same way as it does
   * through get().
   */
  public static RouteIsOpenUseCaseAsync getRouteIsOpenUseCaseAsync(
      UseCaseModule instance,
      RouteRepository routeRepository,
      UserCredentialRepository credentialRepository,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.getRouteIsOpenUseCaseAsync(routeRepository, credentialRepository, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
