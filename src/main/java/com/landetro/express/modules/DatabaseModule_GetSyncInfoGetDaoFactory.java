/*
 * Supplies a SyncInfoGetDao by handing a LandetroExpressDatabase from the injected provider to
 * DatabaseModule.getSyncInfoGetDao. get() fetches the database and delegates to the static proxy.
 * The proxy runs the module method and refuses a null result.
 */
package com.landetro.express.modules;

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
    return proxyGetSyncInfoGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetSyncInfoGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetSyncInfoGetDaoFactory(module, databaseProvider);
  }

  public static SyncInfoGetDao proxyGetSyncInfoGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a missing DAO fails here rather than at its first use.
    return Preconditions.checkNotNull(instance.getSyncInfoGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
