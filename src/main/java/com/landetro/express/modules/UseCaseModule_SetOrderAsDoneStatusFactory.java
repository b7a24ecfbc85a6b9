/*
 * Builds a SetEventStatusUseCaseLaunch from six repositories: get() pulls one instance from each
 * stored provider and passes them, in a fixed order, to the module's setOrderAsDoneStatus method
 * through a static proxy. The proxy rejects a null result with a NullPointerException carrying a
 * fixed message. The static create method and the constructor are interchangeable ways to wire the
 * module and providers together, and neither touches the providers until get() runs.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetOrderAsDoneStatusFactory implements Factory<SetEventStatusUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> credentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public UseCaseModule_SetOrderAsDoneStatusFactory(UseCaseModule module,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.module = module;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public SetEventStatusUseCaseLaunch get() {
    // All six providers are asked for a value on each call, in argument order, before the module
    // runs; if any provider throws, the module method is never reached. No result is cached, so
    // repeated calls go through the module again.
    return proxySetOrderAsDoneStatus(module, credentialRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), enumRepositoryProvider.get(), nomenclatureRepositoryProvider.get(), routeRepositoryProvider.get());
  }

  public static UseCaseModule_SetOrderAsDoneStatusFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> credentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UseCaseModule_SetOrderAsDoneStatusFactory(module, credentialRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, enumRepositoryProvider, nomenclatureRepositoryProvider, routeRepositoryProvider);
  }

  /**
   * Callable directly with already-resolved repositories, bypassing the providers. Every parameter
   * has a distinct type, so swapping two arguments fails to compile rather than passing the wrong
   * repository.
   */
  public static SetEventStatusUseCaseLaunch proxySetOrderAsDoneStatus(UseCaseModule instance,
      UserCredentialRepository credentialRepository, UserRepository userRepository,
      OrderRepository orderRepository, EnumRepository enumRepository,
      NomenclatureRepository nomenclatureRepository, RouteRepository routeRepository) {
    // checkNotNull returns the value unchanged when it is non-null, so a valid result passes
    // straight through to the caller.
    return Preconditions.checkNotNull(instance.setOrderAsDoneStatus(credentialRepository, userRepository, orderRepository, enumRepository, nomenclatureRepository, routeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
