/*
 * Supplies a RouteGetDao to Dagger: get() obtains a LandetroExpressDatabase through its Provider
 * and hands it to DatabaseModule, with the static helper refusing a null result.
 */
package com.landetro.express.di.modules;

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
    // Each call asks the provider again, so whether callers share a database depends on how that
    // provider is scoped.
    return getRouteGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRouteGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRouteGetDaoFactory(module, databaseProvider);
  }

  public static RouteGetDao getRouteGetDao(DatabaseModule instance, LandetroExpressDatabase database) {
    // The static form also serves callers that already hold a database; null still throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.getRouteGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
