/*
 * Yields OrderGetDao instances through the Factory interface, obtaining a LandetroExpressDatabase
 * from databaseProvider and handing it to DatabaseModule.getOrderGetDao on each get().
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.OrderGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetOrderGetDaoFactory implements Factory<OrderGetDao> {
  /**
   * The module whose getOrderGetDao builds the DAO; it is not null-checked here, so a null module
   * fails inside the proxy.
   */
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetOrderGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderGetDao get() {
    return proxyGetOrderGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetOrderGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetOrderGetDaoFactory(module, databaseProvider);
  }

  public static OrderGetDao proxyGetOrderGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Throws a NullPointerException with this text when the module produces null, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.getOrderGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
