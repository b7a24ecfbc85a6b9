/*
 * Produces a GetOrderTotalsUseCaseFlow by resolving a background ExecutionScheduler and an
 * OrderRepository and passing them to the module's getOrderTotalsUseCase method. Only the module
 * and the two providers are stored. Each get() performs the lookups and the module call anew.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderTotalsUseCaseFactory implements Factory<GetOrderTotalsUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Source of the scheduler passed as the first argument to the module method.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderTotalsUseCaseFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderTotalsUseCaseFlow get() {
    // Evaluated left to right: scheduler first, then repository, on every call.
    return getOrderTotalsUseCase(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderTotalsUseCaseFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderTotalsUseCaseFactory(module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  public static GetOrderTotalsUseCaseFlow getOrderTotalsUseCase(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, OrderRepository orderRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getOrderTotalsUseCase(backgroundScheduler, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
