/*
 * Supplies GetEventDescriptionUseCaseFlow instances to Dagger, though the class and static method
 * are named Launch. Each get() resolves a background ExecutionScheduler, an OrderRepository and a
 * ReceiptRepository from their Providers. It passes them to
 * UseCaseModule.getEventDescriptionUseCaseLaunch and rejects a null result. Only the module and
 * providers are held, all set once in the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetEventDescriptionUseCaseLaunchFactory implements Factory<GetEventDescriptionUseCaseFlow> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Receipt source handed to the module as its third argument, alongside the order repository.
   */
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public UseCaseModule_GetEventDescriptionUseCaseLaunchFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public GetEventDescriptionUseCaseFlow get() {
    // Providers run left to right: scheduler, orders, receipts. If one throws, the rest are
    // skipped and the module is not called. Every call repeats the lookups, with no cached result.
    return getEventDescriptionUseCaseLaunch(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get(), receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetEventDescriptionUseCaseLaunchFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    // Stores the four arguments as given; the module method is not touched here.
    return new UseCaseModule_GetEventDescriptionUseCaseLaunchFactory(module, backgroundSchedulerProvider, orderRepositoryProvider, receiptRepositoryProvider);
  }

  public static GetEventDescriptionUseCaseFlow getEventDescriptionUseCaseLaunch(
      UseCaseModule instance, ExecutionScheduler backgroundScheduler,
      OrderRepository orderRepository, ReceiptRepository receiptRepository) {
    // A null module result becomes a NullPointerException with this message, so no injection site
    // receives null.
    return Preconditions.checkNotNull(instance.getEventDescriptionUseCaseLaunch(backgroundScheduler, orderRepository, receiptRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
