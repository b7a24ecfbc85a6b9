/*
 * Builds RouteIsOpenUseCaseAsync objects for a Dagger object graph through UseCaseModule. The
 * route, credential and user repository providers are stored once. Every get() resolves them and
 * passes the results to getRouteIsOpenUseCaseAsync. A null result from that module method becomes
 * a NullPointerException instead of a returned value.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory implements Factory<RouteIsOpenUseCaseAsync> {
  /**
   * Module called on every get(); it decides whether the use case is shared or new each time.
   */
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RouteIsOpenUseCaseAsync get() {
    // Providers are resolved on every call, left to right, so a provider that creates objects
    // yields fresh repositories for each use case built.
    return proxyGetRouteIsOpenUseCaseAsync(module, routeRepositoryProvider.get(), credentialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory create(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static form of the constructor, used to wire this factory without naming the class with new;
    // it performs no validation.
    return new UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory(module, routeRepositoryProvider, credentialRepositoryProvider, userRepositoryProvider);
  }

  public static RouteIsOpenUseCaseAsync proxyGetRouteIsOpenUseCaseAsync(UseCaseModule instance,
      RouteRepository routeRepository, UserCredentialRepository credentialRepository,
      UserRepository userRepository) {
    // The module result is checked for null here rather than in get(), so direct callers of this
    // method get the same guarantee.
    return Preconditions.checkNotNull(instance.getRouteIsOpenUseCaseAsync(routeRepository, credentialRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
