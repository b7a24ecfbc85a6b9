/*
 * Turns DatabaseModule.getClientSetDao into a Factory of ClientSetDao: get() reads the database
 * from its provider and passes it, together with the stored module, to the static proxy, which
 * returns the DAO only when it is non-null.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.ClientSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetClientSetDaoFactory implements Factory<ClientSetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetClientSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClientSetDao get() {
    return proxyGetClientSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetClientSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetClientSetDaoFactory(module, databaseProvider);
  }

  /**
   * Being public and static, it can be called with a module and database directly, without a
   * factory instance, and applies the same non-null check as get().
   */
  public static ClientSetDao proxyGetClientSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    return Preconditions.checkNotNull(instance.getClientSetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
