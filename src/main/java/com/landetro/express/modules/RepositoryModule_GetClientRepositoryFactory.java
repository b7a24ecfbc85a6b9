/*
 * Supplies a ClientRepository to Dagger by giving RepositoryModule's getClientRepository three
 * database access objects: an order reader, a client reader and a client writer. get resolves all
 * three from their providers and passes them to the static proxy, which makes the module call and
 * rejects a null result. Nothing is built until get runs.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.set.ClientSetDao;
import com.landetro.express.usecases.gateways.ClientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetClientRepositoryFactory implements Factory<ClientRepository> {
  private final RepositoryModule module;

  /**
   * The order reader is needed here as well as the client DAOs, because the module method takes it
   * as its first argument. The order repository factory depends on the same DAO type.
   */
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
    // The providers are queried in parameter order: orders, client reads, client writes. Each call
    // gets new values from all three and builds through the module again, with nothing held here.
    return proxyGetClientRepository(module, orderGetDaoProvider.get(), clientGetDaoProvider.get(), clientSetDaoProvider.get());
  }

  public static RepositoryModule_GetClientRepositoryFactory create(RepositoryModule module,
      Provider<OrderGetDao> orderGetDaoProvider, Provider<ClientGetDao> clientGetDaoProvider,
      Provider<ClientSetDao> clientSetDaoProvider) {
    return new RepositoryModule_GetClientRepositoryFactory(module, orderGetDaoProvider, clientGetDaoProvider, clientSetDaoProvider);
  }

  public static ClientRepository proxyGetClientRepository(RepositoryModule instance,
      OrderGetDao orderGetDao, ClientGetDao clientGetDao, ClientSetDao clientSetDao) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getClientRepository(orderGetDao, clientGetDao, clientSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
