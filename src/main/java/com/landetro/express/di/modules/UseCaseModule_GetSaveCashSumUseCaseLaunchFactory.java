/*
 * Supplies a SaveCashSumUseCaseLaunch by delegating to UseCaseModule.getSaveCashSumUseCaseLaunch
 * with route, enum, user-credential and user repositories. The constructor and create keep the
 * module and the four Providers without resolving them. On each get() the Providers are asked in
 * that order. The static helper then passes their repositories to the module and throws
 * NullPointerException if the module returns null.
 */
package com.landetro.express.di.modules;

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
   * The same module instance is used on every get(); beyond these references, the factory holds no
   * state of its own.
   */
  private final UseCaseModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_GetSaveCashSumUseCaseLaunchFactory(
      UseCaseModule module,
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

  /**
   * Every call resolves all four Providers and calls the module once, so two calls mean two module
   * invocations. Whether they yield the same object is up to the module.
   */
  @Override
  public SaveCashSumUseCaseLaunch get() {
    return getSaveCashSumUseCaseLaunch(
        module,
        routeRepositoryProvider.get(),
        enumRepositoryProvider.get(),
        userCredentialRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static UseCaseModule_GetSaveCashSumUseCaseLaunchFactory create(
      UseCaseModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_GetSaveCashSumUseCaseLaunchFactory(
        module,
        routeRepositoryProvider,
        enumRepositoryProvider,
        userCredentialRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Returns exactly what the module returned, after the non-null check, so callers receive the
   * module's object rather than a wrapper.
   */
  public static SaveCashSumUseCaseLaunch getSaveCashSumUseCaseLaunch(
      UseCaseModule instance,
      RouteRepository routeRepository,
      EnumRepository enumRepository,
      UserCredentialRepository userCredentialRepository,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.getSaveCashSumUseCaseLaunch(
            routeRepository, enumRepository, userCredentialRepository, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
