/*
 * Supplies GetCountOfNewOrdersUseCaseFlow instances to Dagger, though the names say Channel. Each
 * get() takes a background ExecutionScheduler and the order, user and user-credential repositories
 * from their Providers. It passes them to UseCaseModule.getCountOfNewOrdersUseCaseChannel and
 * null-checks the result. The module and providers are the only state, and they are set once in
 * the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory implements Factory<GetCountOfNewOrdersUseCaseFlow> {
  private final UseCaseModule module;

  /**
   * Scheduler handed to the module first; the module decides how the flow uses it.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  /**
   * Order source for the count; it takes the place the client repository has in the client-list
   * factory.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory(UseCaseModule module,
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
  public GetCountOfNewOrdersUseCaseFlow get() {
    // Arguments are evaluated left to right, so the scheduler is resolved before the order, user
    // and credential repositories. An exception from any provider aborts the call before the
    // module runs. No value is cached between calls.
    return getCountOfNewOrdersUseCaseChannel(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Only stores the five arguments; their order must match the constructor, because nothing here
    // resolves or validates them.
    return new UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory(module, backgroundSchedulerProvider, orderRepositoryProvider, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetCountOfNewOrdersUseCaseFlow getCountOfNewOrdersUseCaseChannel(
      UseCaseModule instance, ExecutionScheduler backgroundScheduler,
      OrderRepository orderRepository, UserRepository userRepository,
      UserCredentialRepository userCredentialRepository) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // keeping null out of any injection site.
    return Preconditions.checkNotNull(instance.getCountOfNewOrdersUseCaseChannel(backgroundScheduler, orderRepository, userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
