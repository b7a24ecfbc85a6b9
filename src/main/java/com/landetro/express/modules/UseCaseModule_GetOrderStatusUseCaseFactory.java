/*
 * Builds a GetOrderStatusUseCaseAsync from an OrderRepository through
 * UseCaseModule.getOrderStatusUseCase. The factory only stores the module and provider; every
 * get() fetches a repository and calls the module through the static proxy.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderStatusUseCaseFactory
    implements Factory<GetOrderStatusUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderStatusUseCaseFactory(
      UseCaseModule module, Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * The provider is asked on each call; a null provider stored at construction fails here with
   * NullPointerException.
   */
  @Override
  public GetOrderStatusUseCaseAsync get() {
    return proxyGetOrderStatusUseCase(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderStatusUseCaseFactory create(
      UseCaseModule module, Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderStatusUseCaseFactory(module, orderRepositoryProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException with the message below.
   */
  public static GetOrderStatusUseCaseAsync proxyGetOrderStatusUseCase(
      UseCaseModule instance, OrderRepository orderRepository) {
    return Preconditions.checkNotNull(
        instance.getOrderStatusUseCase(orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
