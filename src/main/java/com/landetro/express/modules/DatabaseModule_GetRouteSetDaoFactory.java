/*
 * Provides RouteSetDao objects by passing the LandetroExpressDatabase obtained from
 * databaseProvider to DatabaseModule.getRouteSetDao, checking the returned DAO for null before it
 * leaves the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.RouteSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRouteSetDaoFactory implements Factory<RouteSetDao> {
  private final DatabaseModule module;

  /**
   * Fetched on each get() before the module is called, so any exception it throws prevents
   * getRouteSetDao from running.
   */
  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetRouteSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RouteSetDao get() {
    return proxyGetRouteSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRouteSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRouteSetDaoFactory(module, databaseProvider);
  }

  public static RouteSetDao proxyGetRouteSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Throws a NullPointerException with this message if getRouteSetDao returns null.
    return Preconditions.checkNotNull(instance.getRouteSetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
