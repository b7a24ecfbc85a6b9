/*
 * Supplies a RoleGetDao to Dagger by resolving a LandetroExpressDatabase from its Provider and
 * passing it to DatabaseModule; a null DAO is rejected in the static helper.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.RoleGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRoleGetDaoFactory implements Factory<RoleGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetRoleGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoleGetDao get() {
    // The database is resolved at call time, not at construction, so the factory keeps no instance
    // of its own.
    return getRoleGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRoleGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRoleGetDaoFactory(module, databaseProvider);
  }

  public static RoleGetDao getRoleGetDao(DatabaseModule instance, LandetroExpressDatabase database) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getRoleGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
