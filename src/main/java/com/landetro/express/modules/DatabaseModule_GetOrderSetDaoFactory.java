/*
 * Supplies OrderSetDao by asking DatabaseModule.getOrderSetDao to build one from the database that
 * databaseProvider returns; nothing is cached, so each get() triggers both the provider and the
 * module method again.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.OrderSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetOrderSetDaoFactory implements Factory<OrderSetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetOrderSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderSetDao get() {
    return proxyGetOrderSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetOrderSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    // Equivalent to new DatabaseModule_GetOrderSetDaoFactory(module, databaseProvider); no
    // arguments are validated at this point.
    return new DatabaseModule_GetOrderSetDaoFactory(module, databaseProvider);
  }

  public static OrderSetDao proxyGetOrderSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null DAO becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getOrderSetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
