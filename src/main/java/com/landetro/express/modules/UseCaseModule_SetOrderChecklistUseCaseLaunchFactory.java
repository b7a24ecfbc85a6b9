/*
 * Produces a SetOrderChecklistUseCaseLaunch by taking an OrderRepository from its provider and
 * passing it to the module's setOrderChecklistUseCaseLaunch method. Construction only stores the
 * module and provider; the repository is resolved on each get() call, never at creation.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetOrderChecklistUseCaseLaunchFactory implements Factory<SetOrderChecklistUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_SetOrderChecklistUseCaseLaunchFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public SetOrderChecklistUseCaseLaunch get() {
    return proxySetOrderChecklistUseCaseLaunch(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_SetOrderChecklistUseCaseLaunchFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_SetOrderChecklistUseCaseLaunchFactory(module, orderRepositoryProvider);
  }

  public static SetOrderChecklistUseCaseLaunch proxySetOrderChecklistUseCaseLaunch(
      UseCaseModule instance, OrderRepository orderRepository) {
    // A null result from the module is turned into a NullPointerException with the fixed message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.setOrderChecklistUseCaseLaunch(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
