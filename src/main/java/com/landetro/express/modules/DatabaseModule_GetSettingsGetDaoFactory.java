/*
 * Makes SettingsGetDao available through the Factory interface: get() obtains the database from
 * databaseProvider, hands it with the stored module to the static proxy, and returns the DAO only
 * if it is non-null.
 */
package com.landetro.express.modules;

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
    return proxyGetSettingsGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetSettingsGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    // Static alternative to the constructor with the same effect; it validates neither argument,
    // so null inputs surface at the first get().
    return new DatabaseModule_GetSettingsGetDaoFactory(module, databaseProvider);
  }

  public static SettingsGetDao proxyGetSettingsGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null DAO is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSettingsGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
