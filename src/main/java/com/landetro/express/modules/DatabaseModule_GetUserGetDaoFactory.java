/*
 * Supplies a UserGetDao. Each get() pulls a LandetroExpressDatabase from the provider and passes
 * it, with the stored DatabaseModule, to the static proxy that calls getUserGetDao.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.UserGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetUserGetDaoFactory implements Factory<UserGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetUserGetDaoFactory(DatabaseModule module,
                                             Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserGetDao get() {
    return proxyGetUserGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetUserGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetUserGetDaoFactory(module, databaseProvider);
  }

  public static UserGetDao proxyGetUserGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null DAO from the module makes checkNotNull throw a NullPointerException with this
    // message. Any non-null value is returned as is, and this class caches nothing.
    return Preconditions.checkNotNull(instance.getUserGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
