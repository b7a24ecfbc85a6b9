/*
 * Supplies GetCountOfNewOrdersUseCaseChannel objects from
 * UseCaseModule.getCountOfNewOrdersUseCaseChannel. The constructor or create keep the module, an
 * ExecutionScheduler provider and three repository providers. get resolves them in order and calls
 * the static proxy, which forwards them to the module and throws a NullPointerException when the
 * module returns null. Every get call repeats the lookups and the module call, since no instance
 * is stored here.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory implements Factory<GetCountOfNewOrdersUseCaseChannel> {
  private final UseCaseModule module;

  /**
   * Provides the scheduler passed as backgroundScheduler, the first argument of the module method.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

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
  public GetCountOfNewOrdersUseCaseChannel get() {
    // Arguments are evaluated left to right, so the scheduler provider is asked first and the user
    // credential provider last; if one throws, the later providers are not asked and the module is
    // not called.
    return proxyGetCountOfNewOrdersUseCaseChannel(module, backgroundSchedulerProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory create(UseCaseModule module,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory(module, backgroundSchedulerProvider, orderRepositoryProvider, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetCountOfNewOrdersUseCaseChannel proxyGetCountOfNewOrdersUseCaseChannel(
      UseCaseModule instance, ExecutionScheduler backgroundScheduler,
      OrderRepository orderRepository, UserRepository userRepository,
      UserCredentialRepository credentialRepository) {
    // The fourth argument arrives here as credentialRepository and is passed straight on; the
    // check makes a null from the module a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getCountOfNewOrdersUseCaseChannel(backgroundScheduler, orderRepository, userRepository, credentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
