/*
 * Exposes DatabaseModule.getClientGetDao as a Factory of ClientGetDao, feeding it the
 * LandetroExpressDatabase obtained from databaseProvider each time get() is called.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ClientGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetClientGetDaoFactory implements Factory<ClientGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetClientGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClientGetDao get() {
    return proxyGetClientGetDao(module, databaseProvider.get());
  }

  /**
   * Has the same effect as the constructor; neither checks its arguments, so a null module or
   * provider shows up only on the first get().
   */
  public static DatabaseModule_GetClientGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetClientGetDaoFactory(module, databaseProvider);
  }

  public static ClientGetDao proxyGetClientGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // Throws a NullPointerException with this text if the module hands back null.
    return Preconditions.checkNotNull(instance.getClientGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
