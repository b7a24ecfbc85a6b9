/*
 * Builds a GetOrderDescriptionUseCaseChannel by passing an ExecutionScheduler and an
 * OrderRepository to UseCaseModule.getOrderDescriptionUseCase. The constructor and create just
 * store the module and two providers. Resolution happens in get(), which pulls a scheduler and
 * then a repository and routes both through the static proxy, where a null use case is rejected.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderDescriptionUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderDescriptionUseCaseFactory
    implements Factory<GetOrderDescriptionUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderDescriptionUseCaseFactory(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Both providers are called on every get(), scheduler first; an exception from the scheduler
   * provider means the repository provider is never reached.
   */
  @Override
  public GetOrderDescriptionUseCaseChannel get() {
    return proxyGetOrderDescriptionUseCase(
        module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderDescriptionUseCaseFactory create(
      UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderDescriptionUseCaseFactory(
        module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  /**
   * The scheduler and repository must be given in this order, matching the module method's
   * parameters; a null return makes checkNotNull throw NullPointerException with the message
   * below.
   */
  public static GetOrderDescriptionUseCaseChannel proxyGetOrderDescriptionUseCase(
      UseCaseModule instance,
      ExecutionScheduler executionScheduler,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(
        instance.getOrderDescriptionUseCase(executionScheduler, orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
