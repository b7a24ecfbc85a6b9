/*
 * Produces ReceiptGetDao objects for dependency injection by feeding the provider's
 * LandetroExpressDatabase into DatabaseModule.getReceiptGetDao.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ReceiptGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetReceiptGetDaoFactory implements Factory<ReceiptGetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetReceiptGetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReceiptGetDao get() {
    // The order is fixed: the database is fetched first, then the static proxy calls the module
    // and checks the result, so get() applies exactly the proxy's rules to the stored module and a
    // freshly obtained database.
    return proxyGetReceiptGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetReceiptGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetReceiptGetDaoFactory(module, databaseProvider);
  }

  public static ReceiptGetDao proxyGetReceiptGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // checkNotNull throws a NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(instance.getReceiptGetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
