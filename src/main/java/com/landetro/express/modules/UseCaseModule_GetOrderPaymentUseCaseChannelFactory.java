/*
 * Builds a GetOrderPaymentUseCaseChannel by passing an ExecutionScheduler and an OrderRepository
 * to UseCaseModule.getOrderPaymentUseCaseChannel. The constructor and create only store the module
 * and two providers, deferring all lookups. Each get() pulls a scheduler and then a repository and
 * hands them to the static proxy, which fails fast if the module returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderPaymentUseCaseChannelFactory
    implements Factory<GetOrderPaymentUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderPaymentUseCaseChannelFactory(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Both providers are asked anew on each call, left to right, so a failing scheduler provider
   * stops the call before the repository is requested.
   */
  @Override
  public GetOrderPaymentUseCaseChannel get() {
    return proxyGetOrderPaymentUseCaseChannel(
        module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderPaymentUseCaseChannelFactory create(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderPaymentUseCaseChannelFactory(
        module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  /**
   * Callable without a factory instance; a null return from the module method becomes a
   * NullPointerException with the message below.
   */
  public static GetOrderPaymentUseCaseChannel proxyGetOrderPaymentUseCaseChannel(
      UseCaseModule instance,
      ExecutionScheduler executionScheduler,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(
        instance.getOrderPaymentUseCaseChannel(executionScheduler, orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
