/*
 * Supplies a SetOrderChecklistUseCaseLaunch by resolving an OrderRepository on every get call and
 * passing it to UseCaseModule.setOrderChecklistUseCaseLaunch. The module's result is checked for
 * null before it is returned.
 */
package com.landetro.express.di.modules;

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
    // A new provider lookup and a new module call happen on every invocation; whether the
    // repository is shared across calls is decided by its provider.
    return setOrderChecklistUseCaseLaunch(module, orderRepositoryProvider.get());
  }

  public static UseCaseModule_SetOrderChecklistUseCaseLaunchFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_SetOrderChecklistUseCaseLaunchFactory(module, orderRepositoryProvider);
  }

  public static SetOrderChecklistUseCaseLaunch setOrderChecklistUseCaseLaunch(UseCaseModule module,
      OrderRepository orderRepository) {
    // Throws a NullPointerException with the message below rather than returning null from the
    // module.
    return Preconditions.checkNotNull(module.setOrderChecklistUseCaseLaunch(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
