/*
 * Creates RoleGetDao instances: get() reads a LandetroExpressDatabase from databaseProvider and
 * passes it to DatabaseModule.getRoleGetDao via the static proxy, which rejects a null result.
 */
package com.landetro.express.modules;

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
    // No result is stored, so two get() calls share a DAO only if the module or the database
    // provider arranges it; each call repeats the provider lookup and the module call.
    return proxyGetRoleGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetRoleGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetRoleGetDaoFactory(module, databaseProvider);
  }

  public static RoleGetDao proxyGetRoleGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null DAO produces a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.getRoleGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
