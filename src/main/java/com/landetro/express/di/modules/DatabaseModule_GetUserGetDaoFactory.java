/*
 * Supplies a UserGetDao to Dagger: get() resolves a LandetroExpressDatabase through its Provider
 * and hands it to DatabaseModule, with a null DAO rejected in the static helper.
 */
package com.landetro.express.di.modules;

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
    // No result is cached, so every call goes back to the provider and then to the module.
    return getUserGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetUserGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetUserGetDaoFactory(module, databaseProvider);
  }

  public static UserGetDao getUserGetDao(DatabaseModule instance, LandetroExpressDatabase database) {
    // A null from the module throws NullPointerException with the message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.getUserGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
