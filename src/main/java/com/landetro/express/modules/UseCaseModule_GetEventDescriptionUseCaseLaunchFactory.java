/*
 * Supplies GetEventDescriptionUseCaseChannel objects by calling
 * UseCaseModule.getEventDescriptionUseCaseLaunch with an ExecutionScheduler, an OrderRepository
 * and a ReceiptRepository. The constructor or create store the module and three providers. get
 * resolves them and delegates to the static proxy, which forwards the values and throws a
 * NullPointerException if the module returns null. Each get call repeats this and returns whatever
 * the module builds.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetEventDescriptionUseCaseLaunchFactory implements Factory<GetEventDescriptionUseCaseChannel> {
  private final UseCaseModule module;

  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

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
  public GetEventDescriptionUseCaseChannel get() {
    // Providers are asked in the order scheduler, order repository, receipt repository; an
    // exception from one stops the later ones and the module call.
    return proxyGetEventDescriptionUseCaseLaunch(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get(), receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetEventDescriptionUseCaseLaunchFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new UseCaseModule_GetEventDescriptionUseCaseLaunchFactory(module, backgroundSchedulerProvider, orderRepositoryProvider, receiptRepositoryProvider);
  }

  public static GetEventDescriptionUseCaseChannel proxyGetEventDescriptionUseCaseLaunch(
      UseCaseModule instance, ExecutionScheduler backgroundScheduler,
      OrderRepository orderRepository, ReceiptRepository receiptRepository) {
    // Only the module's result is checked; null arguments reach the module method unchecked, and a
    // null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getEventDescriptionUseCaseLaunch(backgroundScheduler, orderRepository, receiptRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
