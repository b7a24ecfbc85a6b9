/*
 * Builds a GetOrderTotalsUseCaseChannel by passing an ExecutionScheduler and an OrderRepository to
 * UseCaseModule.getOrderTotalsUseCase. The constructor and create store the module and two
 * providers without resolving anything. Each get() pulls a scheduler, then a repository, and sends
 * both through the static proxy, which refuses a null use case.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderTotalsUseCaseFactory
    implements Factory<GetOrderTotalsUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderTotalsUseCaseFactory(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Providers are called on every get() in argument order, so the repository is requested only
   * after the scheduler provider returns.
   */
  @Override
  public GetOrderTotalsUseCaseChannel get() {
    return proxyGetOrderTotalsUseCase(
        module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderTotalsUseCaseFactory create(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderTotalsUseCaseFactory(
        module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  /**
   * The parameter order mirrors the module method; if that method returns null, checkNotNull
   * throws NullPointerException with the message below.
   */
  public static GetOrderTotalsUseCaseChannel proxyGetOrderTotalsUseCase(
      UseCaseModule instance,
      ExecutionScheduler executionScheduler,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(
        instance.getOrderTotalsUseCase(executionScheduler, orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
