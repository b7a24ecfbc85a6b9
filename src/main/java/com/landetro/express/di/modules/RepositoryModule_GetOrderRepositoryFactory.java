/*
 * Constructs an OrderRepository from an order read DAO and an order write DAO. Each get() resolves
 * both providers in that order and passes the results to the static getOrderRepository. That
 * method delegates to RepositoryModule and turns a null return into a NullPointerException.
 * create() wraps the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.set.OrderSetDao;
import com.landetro.express.usecases.gateways.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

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
    // Both providers are consulted on every call and the module method runs each time, so no
    // repository is cached here.
    return getOrderRepository(module, orderGetDaoProvider.get(), orderSetDaoProvider.get());
  }

  public static RepositoryModule_GetOrderRepositoryFactory create(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<OrderSetDao> orderSetDaoProvider) {
    return new RepositoryModule_GetOrderRepositoryFactory(module, orderGetDaoProvider, orderSetDaoProvider);
  }

  public static OrderRepository getOrderRepository(RepositoryModule module,
      OrderGetDao orderGetDao, OrderSetDao orderSetDao) {
    // This static form can be called directly with DAOs already in hand. A null from the module
    // stops with a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(module.getOrderRepository(orderGetDao, orderSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
