/*
 * Builds a GetOrderPaymentUseCaseFlow from a background ExecutionScheduler and an OrderRepository,
 * both taken from providers and handed to the module's getOrderPaymentUseCaseChannel method.
 * Construction only stores references. Each get() repeats the two lookups and the module call, so
 * repeated calls are not guaranteed to return the same object.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderPaymentUseCaseChannelFactory implements Factory<GetOrderPaymentUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Provides the scheduler that the module method receives as its first parameter.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderPaymentUseCaseChannelFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderPaymentUseCaseFlow get() {
    // The scheduler is requested before the repository because Java evaluates the arguments left
    // to right.
    return getOrderPaymentUseCaseChannel(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderPaymentUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderPaymentUseCaseChannelFactory(module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  public static GetOrderPaymentUseCaseFlow getOrderPaymentUseCaseChannel(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, OrderRepository orderRepository) {
    // Rejects a null result: checkNotNull throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getOrderPaymentUseCaseChannel(backgroundScheduler, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
