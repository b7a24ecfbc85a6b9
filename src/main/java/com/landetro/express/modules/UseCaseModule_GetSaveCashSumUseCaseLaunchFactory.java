/*
 * Produces SaveCashSumUseCaseLaunch objects for a Dagger object graph by calling
 * UseCaseModule.getSaveCashSumUseCaseLaunch. Four repository providers (route, enum, user
 * credential, user) are kept from construction. On each get() they are resolved in that order and
 * the results are passed straight to the module method. A null result is refused. The static proxy
 * method holds the module call and the null check, and get() only adds provider resolution in
 * front of it.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.route.SaveCashSumUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSaveCashSumUseCaseLaunchFactory implements Factory<SaveCashSumUseCaseLaunch> {
  /**
   * Target of every build request; the factory holds no other state, so repeated get() calls
   * differ only in what the providers return.
   */
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetSaveCashSumUseCaseLaunchFactory(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveCashSumUseCaseLaunch get() {
    // Providers are resolved anew on each call; none of the results is stored in this factory.
    return proxyGetSaveCashSumUseCaseLaunch(module, routeRepositoryProvider.get(), enumRepositoryProvider.get(), userCredentialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; arguments are stored unchecked, so a missing provider
   * only shows up when get() runs.
   */
  public static UseCaseModule_GetSaveCashSumUseCaseLaunchFactory create(UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetSaveCashSumUseCaseLaunchFactory(module, routeRepositoryProvider, enumRepositoryProvider, userCredentialRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Parameter order matches the module method: route, enum, user credential, user.
   */
  public static SaveCashSumUseCaseLaunch proxyGetSaveCashSumUseCaseLaunch(UseCaseModule instance,
      RouteRepository routeRepository, EnumRepository enumRepository,
      UserCredentialRepository userCredentialRepository, UserRepository userRepository) {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getSaveCashSumUseCaseLaunch(routeRepository, enumRepository, userCredentialRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
