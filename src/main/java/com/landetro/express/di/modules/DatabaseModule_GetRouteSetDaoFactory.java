/*
 * Supplies a RouteSetDao to Dagger by passing a provider-resolved LandetroExpressDatabase to
 * DatabaseModule; the static helper throws instead of returning a null DAO.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.RouteSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRouteSetDaoFactory implements Factory<RouteSetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetRouteSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RouteSetDao get() {
    // Nothing is memoised here, so each get() repeats both the provider lookup and the module
    // call.
    return getRouteSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRouteSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRouteSetDaoFactory(module, databaseProvider);
  }

  public static RouteSetDao getRouteSetDao(DatabaseModule instance, LandetroExpressDatabase database) {
    // A null from DatabaseModule becomes a NullPointerException carrying this message, keeping
    // null out of injected fields.
    return Preconditions.checkNotNull(instance.getRouteSetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
