/*
 * Creates a GetOrderStatusUseCaseAsync by passing an OrderRepository from its provider to the
 * module's getOrderStatusUseCase method. The provider and the module are consulted again on every
 * get().
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderStatusUseCaseFactory implements Factory<GetOrderStatusUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Queried lazily, once per get() call, never at construction.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderStatusUseCaseFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderStatusUseCaseAsync get() {
    return getOrderStatusUseCase(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderStatusUseCaseFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderStatusUseCaseFactory(module, orderRepositoryProvider);
  }

  public static GetOrderStatusUseCaseAsync getOrderStatusUseCase(UseCaseModule instance,
      OrderRepository orderRepository) {
    // If the module gives back null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getOrderStatusUseCase(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
