/*
 * Supplies CloseRouteUseCaseLaunch objects by forwarding four repositories to
 * UseCaseModule.getCloseRouteUseCaseLaunch. Instances come from the constructor or create, which
 * keep the module and providers in final fields. get resolves the providers and delegates to the
 * static proxy, which also lets callers that already hold the repositories build the object
 * without providers. A null from the module method is turned into a NullPointerException, and no
 * result is kept between calls.
 */
package com.landetro.express.modules;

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
    // Providers are asked in argument order route, enum, credential, user; each get call asks all
    // four again and runs the module method anew.
    return proxyGetCloseRouteUseCaseLaunch(module, routeRepositoryProvider.get(), enumRepositoryProvider.get(), credentialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseModule_GetCloseRouteUseCaseLaunchFactory create(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetCloseRouteUseCaseLaunchFactory(module, routeRepositoryProvider, enumRepositoryProvider, credentialRepositoryProvider, userRepositoryProvider);
  }

  public static CloseRouteUseCaseLaunch proxyGetCloseRouteUseCaseLaunch(UseCaseModule instance,
      RouteRepository routeRepository, EnumRepository enumRepository,
      UserCredentialRepository credentialRepository, UserRepository userRepository) {
    // Throws a NullPointerException with this message instead of returning null, so a module
    // method that returns null fails at lookup time rather than later at first use.
    return Preconditions.checkNotNull(instance.getCloseRouteUseCaseLaunch(routeRepository, enumRepository, credentialRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
