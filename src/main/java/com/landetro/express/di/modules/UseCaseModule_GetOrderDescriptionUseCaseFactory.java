/*
 * Assembles a GetOrderDescriptionUseCaseFlow from a background ExecutionScheduler and an
 * OrderRepository, both pulled from providers and passed to the module's
 * getOrderDescriptionUseCase method. The factory only holds its three references. Every get()
 * performs both lookups and the module call again, so callers that need one shared instance must
 * keep it themselves.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.GetOrderDescriptionUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrderDescriptionUseCaseFactory implements Factory<GetOrderDescriptionUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Supplies the scheduler handed to the module as the first argument of
   * getOrderDescriptionUseCase.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_GetOrderDescriptionUseCaseFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderDescriptionUseCaseFlow get() {
    // Arguments are evaluated left to right, so the scheduler provider is asked before the order
    // repository provider.
    return getOrderDescriptionUseCase(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrderDescriptionUseCaseFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_GetOrderDescriptionUseCaseFactory(module, backgroundSchedulerProvider, orderRepositoryProvider);
  }

  public static GetOrderDescriptionUseCaseFlow getOrderDescriptionUseCase(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, OrderRepository orderRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.getOrderDescriptionUseCase(backgroundScheduler, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
