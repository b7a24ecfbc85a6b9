/*
 * Provides an EnumGetDao by passing the provider's LandetroExpressDatabase to
 * DatabaseModule.getEnumGetDao, re-running both steps on every get() call.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.EnumGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetEnumGetDaoFactory implements Factory<EnumGetDao> {
  private final DatabaseModule module;

  /**
   * Holds the source of the database; it is dereferenced only inside get(), so a null provider
   * fails there rather than at construction.
   */
  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetEnumGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnumGetDao get() {
    return proxyGetEnumGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetEnumGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetEnumGetDaoFactory(module, databaseProvider);
  }

  public static EnumGetDao proxyGetEnumGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // checkNotNull converts a null return from the module into a NullPointerException carrying
    // this text.
    return Preconditions.checkNotNull(instance.getEnumGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
