/*
 * Delivers NomenclatureGetDao instances for injection: each get() makes a new call to
 * databaseProvider, passes the resulting database to DatabaseModule.getNomenclatureGetDao and
 * returns the result once it has passed a non-null check.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.NomenclatureGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetNomenclatureGetDaoFactory implements Factory<NomenclatureGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetNomenclatureGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NomenclatureGetDao get() {
    return proxyGetNomenclatureGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetNomenclatureGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    // Same result as calling the constructor directly; both just store the module and provider for
    // later get() calls.
    return new DatabaseModule_GetNomenclatureGetDaoFactory(module, databaseProvider);
  }

  public static NomenclatureGetDao proxyGetNomenclatureGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // The message names the rule broken: a module method not marked @Nullable returned null.
    return Preconditions.checkNotNull(instance.getNomenclatureGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
