/*
 * Creates a GetOrderChecklistUseCaseAsync by passing an OrderRepository from its provider to the
 * module's getOrderChecklistUseCase method. Nothing is cached between get() calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderChecklistUseCaseFactory implements Factory<GetOrderChecklistUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Read lazily: the repository is requested only when get() runs, never when the factory is
   * built.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderChecklistUseCaseFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderChecklistUseCaseAsync get() {
    // Each call resolves the repository and invokes the module again.
    return getOrderChecklistUseCase(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderChecklistUseCaseFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderChecklistUseCaseFactory(module, orderRepositoryProvider);
  }

  public static GetOrderChecklistUseCaseAsync getOrderChecklistUseCase(UseCaseModule instance,
      OrderRepository orderRepository) {
    // Guards against null: a null from the module makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.getOrderChecklistUseCase(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
