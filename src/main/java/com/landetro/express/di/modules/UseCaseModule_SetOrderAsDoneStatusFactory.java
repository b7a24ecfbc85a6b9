/*
 * Supplies a SetEventStatusUseCaseLaunch by resolving seven repositories on each get call. These
 * are user credentials, users, orders, enums, nomenclature, routes and settings. All seven are
 * passed to UseCaseModule.setOrderAsDoneStatus. The constructor and create only store the module
 * and the providers. All lookups happen during get, and nothing is cached between calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.SettingsRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetOrderAsDoneStatusFactory implements Factory<SetEventStatusUseCaseLaunch> {
  private final UseCaseModule module;

  /**
   * Each provider field matches one parameter of the module method, and the seven fields are kept
   * in that method's parameter order.
   */
  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Each parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of silently swapping repositories. Null arguments are not checked and only fail once
   * get runs.
   */
  public UseCaseModule_SetOrderAsDoneStatusFactory(UseCaseModule module,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SetEventStatusUseCaseLaunch get() {
    // Java evaluates these arguments left to right. The providers are therefore queried in the
    // order credential, user, order, enum, nomenclature, route, settings, and all of that happens
    // before the module method runs. If, for example, the route provider throws, the first five
    // providers have already been queried, and the settings provider never is.
    return setOrderAsDoneStatus(module, credentialRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), enumRepositoryProvider.get(), nomenclatureRepositoryProvider.get(), routeRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Builds the same object as the constructor, with the arguments in the same order.
   */
  public static UseCaseModule_SetOrderAsDoneStatusFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UseCaseModule_SetOrderAsDoneStatusFactory(module, credentialRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, enumRepositoryProvider, nomenclatureRepositoryProvider, routeRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds all seven repositories build the use case
   * without a factory instance or any provider lookups.
   */
  public static SetEventStatusUseCaseLaunch setOrderAsDoneStatus(UseCaseModule module,
      UserCredentialRepository credentialRepository, UserRepository userRepository,
      OrderRepository orderRepository, EnumRepository enumRepository,
      NomenclatureRepository nomenclatureRepository, RouteRepository routeRepository,
      SettingsRepository settingsRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(module.setOrderAsDoneStatus(credentialRepository, userRepository, orderRepository, enumRepository, nomenclatureRepository, routeRepository, settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
