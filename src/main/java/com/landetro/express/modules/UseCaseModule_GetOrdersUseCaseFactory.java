/*
 * Builds a GetOrdersUseCaseChannel from four dependencies, an ExecutionScheduler plus order, user
 * and user-credential repositories, by calling UseCaseModule.getOrdersUseCase. The constructor and
 * create only store the module and the four providers, so no dependency is looked up until get()
 * runs. Each get() pulls one value from every provider in a fixed order and routes them through
 * the static proxy, which throws if the module returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrdersUseCaseFactory
    implements Factory<GetOrdersUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Last of the four providers; it is stored like the others and not checked for null here.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetOrdersUseCaseFactory(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  /**
   * Providers are evaluated left to right: scheduler, orders, users, then credentials. If any one
   * throws, the ones after it are never called, and every call repeats all four lookups.
   */
  @Override
  public GetOrdersUseCaseChannel get() {
    return proxyGetOrdersUseCase(
        module,
        backgroundSchedulerProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrdersUseCaseFactory create(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetOrdersUseCaseFactory(
        module,
        backgroundSchedulerProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        userCredentialRepositoryProvider);
  }

  /**
   * Arguments must arrive in the same order as the module method's parameters. The two
   * user-related repositories have different types, so swapping them would not compile, but the
   * order is still fixed. A null use case makes checkNotNull throw NullPointerException with the
   * message below.
   */
  public static GetOrdersUseCaseChannel proxyGetOrdersUseCase(
      UseCaseModule instance,
      ExecutionScheduler executionScheduler,
      OrderRepository orderRepository,
      UserRepository userRepository,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(
        instance.getOrdersUseCase(
            executionScheduler, orderRepository, userRepository, userCredentialRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
