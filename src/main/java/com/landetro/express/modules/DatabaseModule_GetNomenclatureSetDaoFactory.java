/*
 * Serves NomenclatureSetDao objects by combining a stored DatabaseModule with the
 * LandetroExpressDatabase from its provider. The class keeps no instance of its own, so any
 * sharing of the DAO is decided by the provider and module.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.NomenclatureSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetNomenclatureSetDaoFactory implements Factory<NomenclatureSetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetNomenclatureSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NomenclatureSetDao get() {
    // The database is resolved before the module method is entered, so a provider exception stops
    // the call early.
    return proxyGetNomenclatureSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetNomenclatureSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetNomenclatureSetDaoFactory(module, databaseProvider);
  }

  public static NomenclatureSetDao proxyGetNomenclatureSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getNomenclatureSetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
