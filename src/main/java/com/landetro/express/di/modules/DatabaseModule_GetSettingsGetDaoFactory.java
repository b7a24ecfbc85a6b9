/*
 * Supplies a SettingsGetDao to Dagger: get() fetches a LandetroExpressDatabase from its Provider,
 * asks DatabaseModule for the DAO and passes the result through a null check.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.SettingsGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetSettingsGetDaoFactory implements Factory<SettingsGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetSettingsGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingsGetDao get() {
    // The provider is consulted on every call rather than once at construction, so the factory
    // holds no database itself.
    return getSettingsGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetSettingsGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetSettingsGetDaoFactory(module, databaseProvider);
  }

  public static SettingsGetDao getSettingsGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // The module method must not return null; if it does, this throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(instance.getSettingsGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
