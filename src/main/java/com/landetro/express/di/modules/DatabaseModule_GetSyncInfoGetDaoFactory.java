/*
 * Supplies a SyncInfoGetDao to Dagger by giving DatabaseModule a LandetroExpressDatabase obtained
 * from its Provider; the static helper refuses a null DAO.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.SyncInfoGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetSyncInfoGetDaoFactory implements Factory<SyncInfoGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetSyncInfoGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncInfoGetDao get() {
    // The database is resolved on each call, so repeated get() calls may or may not see one
    // instance, depending on the provider.
    return getSyncInfoGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetSyncInfoGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetSyncInfoGetDaoFactory(module, databaseProvider);
  }

  public static SyncInfoGetDao getSyncInfoGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Callers holding a database can use this static form directly; a null result still throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSyncInfoGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
