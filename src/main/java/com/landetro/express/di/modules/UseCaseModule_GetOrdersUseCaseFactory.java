/*
 * Assembles a GetOrdersUseCaseFlow from four dependencies (a background ExecutionScheduler, an
 * OrderRepository, a UserRepository and a UserCredentialRepository), each taken from its own
 * provider and passed to the module's getOrdersUseCase method. The constructor and create only
 * store the module and the four providers, in the same order the module method expects them. Every
 * get() resolves all four providers again and calls the module again, so nothing is shared between
 * calls by this class.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetOrdersUseCaseFactory implements Factory<GetOrdersUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * First of the four providers; its scheduler becomes the first argument of getOrdersUseCase.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies the user repository passed third, after the order repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the credential repository passed last to the module method.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetOrdersUseCaseFactory(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetOrdersUseCaseFlow get() {
    // Java evaluates the arguments left to right, so the lookups run scheduler, orders, users,
    // then credentials; a failure in one provider stops the later lookups and the module call.
    return getOrdersUseCase(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetOrdersUseCaseFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Argument order must match the constructor parameters exactly, since two of the providers
    // would be swapped silently only if their types matched, and here each type is distinct.
    return new UseCaseModule_GetOrdersUseCaseFactory(module, backgroundSchedulerProvider, orderRepositoryProvider, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetOrdersUseCaseFlow getOrdersUseCase(UseCaseModule instance,
      ExecutionScheduler backgroundScheduler, OrderRepository orderRepository,
      UserRepository userRepository, UserCredentialRepository userCredentialRepository) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.getOrdersUseCase(backgroundScheduler, orderRepository, userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
