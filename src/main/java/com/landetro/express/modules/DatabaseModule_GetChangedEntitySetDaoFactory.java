/*
 * Produces the ChangeEntitySetDao that DatabaseModule.getChangedEntitySetDao derives from a
 * database instance. get() resolves the database provider first, so any exception from that
 * provider surfaces before the module method runs.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.ChangeEntitySetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetChangedEntitySetDaoFactory implements Factory<ChangeEntitySetDao> {
  private final DatabaseModule module;

  /**
   * Queried on every get(); this class never stores the database it returns.
   */
  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetChangedEntitySetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChangeEntitySetDao get() {
    return proxyGetChangedEntitySetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetChangedEntitySetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetChangedEntitySetDaoFactory(module, databaseProvider);
  }

  public static ChangeEntitySetDao proxyGetChangedEntitySetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Null results are rejected here via checkNotNull, which throws with the given message.
    return Preconditions.checkNotNull(instance.getChangedEntitySetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
