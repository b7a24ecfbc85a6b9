/*
 * Builds a ChangeReasonsGetDao by first pulling a LandetroExpressDatabase from the injected
 * provider and then passing it to DatabaseModule.getChangeReasonsGetDao. Both the module and the
 * provider are fixed at construction, and get() repeats the whole lookup on each call, with no
 * caching of its own.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetChangeReasonsGetDaoFactory implements Factory<ChangeReasonsGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetChangeReasonsGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChangeReasonsGetDao get() {
    return proxyGetChangeReasonsGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetChangeReasonsGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetChangeReasonsGetDaoFactory(module, databaseProvider);
  }

  public static ChangeReasonsGetDao proxyGetChangeReasonsGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null DAO from the module becomes a NullPointerException with this message rather than
    // being handed on to the caller.
    return Preconditions.checkNotNull(instance.getChangeReasonsGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
