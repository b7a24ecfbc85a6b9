/*
 * Supplies RouteGetDao by running DatabaseModule.getRouteGetDao over the database from
 * databaseProvider; the factory only stores those two references and repeats the lookup on every
 * get().
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.RouteGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRouteGetDaoFactory implements Factory<RouteGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetRouteGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RouteGetDao get() {
    return proxyGetRouteGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRouteGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRouteGetDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when a module and database are already at hand; it enforces
   * the same non-null rule that get() relies on.
   */
  public static RouteGetDao proxyGetRouteGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Null from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getRouteGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
