/*
 * Assembles a ClientRepository from three DAOs: order reads, client reads and client writes. get()
 * resolves each provider in that order and forwards the results to the static getClientRepository.
 * That method calls RepositoryModule.getClientRepository and throws a NullPointerException if it
 * yields null. create() simply constructs the factory.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.set.ClientSetDao;
import com.landetro.express.usecases.gateways.ClientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetClientRepositoryFactory implements Factory<ClientRepository> {
  private final RepositoryModule module;

  private final Provider<OrderGetDao> orderGetDaoProvider;

  private final Provider<ClientGetDao> clientGetDaoProvider;

  private final Provider<ClientSetDao> clientSetDaoProvider;

  public RepositoryModule_GetClientRepositoryFactory(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<ClientGetDao> clientGetDaoProvider,
      Provider<ClientSetDao> clientSetDaoProvider) {
    this.module = module;
    this.orderGetDaoProvider = orderGetDaoProvider;
    this.clientGetDaoProvider = clientGetDaoProvider;
    this.clientSetDaoProvider = clientSetDaoProvider;
  }

  @Override
  public ClientRepository get() {
    // The providers are queried in the order orders, client reads, client writes, because the
    // module method expects its arguments in that order. Nothing is reused between calls.
    return getClientRepository(module, orderGetDaoProvider.get(), clientGetDaoProvider.get(), clientSetDaoProvider.get());
  }

  public static RepositoryModule_GetClientRepositoryFactory create(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<ClientGetDao> clientGetDaoProvider,
      Provider<ClientSetDao> clientSetDaoProvider) {
    return new RepositoryModule_GetClientRepositoryFactory(module, orderGetDaoProvider, clientGetDaoProvider, clientSetDaoProvider);
  }

  public static ClientRepository getClientRepository(RepositoryModule module,
      OrderGetDao orderGetDao, ClientGetDao clientGetDao, ClientSetDao clientSetDao) {
    // This is usable without a factory instance when the three DAOs are already at hand. A null
    // result from the module fails fast with the fixed message instead of reaching callers.
    return Preconditions.checkNotNull(module.getClientRepository(orderGetDao, clientGetDao, clientSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
