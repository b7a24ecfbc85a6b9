/*
 * Supplies an OrderRepository to Dagger by giving RepositoryModule's getOrderRepository an order
 * reading DAO and an order writing DAO. get resolves both from their providers and delegates to
 * the static proxy, which makes the module call.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.set.OrderSetDao;
import com.landetro.express.usecases.gateways.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

  /**
   * The OrderGetDao provider is the same dependency type that the client repository factory also
   * consumes.
   */
  private final Provider<OrderGetDao> orderGetDaoProvider;

  private final Provider<OrderSetDao> orderSetDaoProvider;

  public RepositoryModule_GetOrderRepositoryFactory(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<OrderSetDao> orderSetDaoProvider) {
    this.module = module;
    this.orderGetDaoProvider = orderGetDaoProvider;
    this.orderSetDaoProvider = orderSetDaoProvider;
  }

  @Override
  public OrderRepository get() {
    // The read DAO is resolved first, then the write DAO. No repository is kept between calls.
    return proxyGetOrderRepository(module, orderGetDaoProvider.get(), orderSetDaoProvider.get());
  }

  public static RepositoryModule_GetOrderRepositoryFactory create(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<OrderSetDao> orderSetDaoProvider) {
    return new RepositoryModule_GetOrderRepositoryFactory(module, orderGetDaoProvider, orderSetDaoProvider);
  }

  public static OrderRepository proxyGetOrderRepository(RepositoryModule instance,
      OrderGetDao orderGetDao, OrderSetDao orderSetDao) {
    // A null repository from the module becomes a NullPointerException with this message, instead
    // of being injected.
    return Preconditions.checkNotNull(instance.getOrderRepository(orderGetDao, orderSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
