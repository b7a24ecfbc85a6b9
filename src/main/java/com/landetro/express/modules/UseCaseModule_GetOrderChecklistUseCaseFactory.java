/*
 * Builds a GetOrderChecklistUseCaseAsync from an OrderRepository through
 * UseCaseModule.getOrderChecklistUseCase. Construction only stores the module and provider, and
 * each get() asks the provider again before calling the module through the static proxy.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderChecklistUseCaseFactory
    implements Factory<GetOrderChecklistUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderChecklistUseCaseFactory(
      UseCaseModule module, Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Whether repeated calls yield the same repository depends on the provider passed in, not on
   * this class.
   */
  @Override
  public GetOrderChecklistUseCaseAsync get() {
    return proxyGetOrderChecklistUseCase(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderChecklistUseCaseFactory create(
      UseCaseModule module, Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderChecklistUseCaseFactory(module, orderRepositoryProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below.
   */
  public static GetOrderChecklistUseCaseAsync proxyGetOrderChecklistUseCase(
      UseCaseModule instance, OrderRepository orderRepository) {
    return Preconditions.checkNotNull(
        instance.getOrderChecklistUseCase(orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
