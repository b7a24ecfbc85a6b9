/*
 * Supplies a GetOrderPaymentUseCaseAsync by taking an OrderRepository from its provider and giving
 * it to the module's getOrderPaymentUseCaseAsync method. Each get() asks the provider and the
 * module again, with no stored result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderPaymentUseCaseAsyncFactory implements Factory<GetOrderPaymentUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Resolved only inside get(), so constructing the factory never touches the repository.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderPaymentUseCaseAsyncFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderPaymentUseCaseAsync get() {
    return getOrderPaymentUseCaseAsync(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderPaymentUseCaseAsyncFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderPaymentUseCaseAsyncFactory(module, orderRepositoryProvider);
  }

  public static GetOrderPaymentUseCaseAsync getOrderPaymentUseCaseAsync(UseCaseModule instance,
      OrderRepository orderRepository) {
    // A null from the module method causes checkNotNull to throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getOrderPaymentUseCaseAsync(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
