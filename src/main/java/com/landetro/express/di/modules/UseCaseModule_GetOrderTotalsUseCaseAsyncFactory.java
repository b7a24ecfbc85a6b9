/*
 * Supplies a GetOrderTotalsUseCaseAsync by handing an OrderRepository from its provider to the
 * module's getOrderTotalsUseCaseAsync method. No instance is kept, so every get() repeats the
 * lookup and the module call.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderTotalsUseCaseAsyncFactory implements Factory<GetOrderTotalsUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Resolved only when get() runs; the factory itself never holds a repository.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderTotalsUseCaseAsyncFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderTotalsUseCaseAsync get() {
    return getOrderTotalsUseCaseAsync(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderTotalsUseCaseAsyncFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderTotalsUseCaseAsyncFactory(module, orderRepositoryProvider);
  }

  public static GetOrderTotalsUseCaseAsync getOrderTotalsUseCaseAsync(UseCaseModule instance,
      OrderRepository orderRepository) {
    // A null from the module leads checkNotNull to throw a NullPointerException with this message,
    // so null is never returned.
    return Preconditions.checkNotNull(instance.getOrderTotalsUseCaseAsync(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
