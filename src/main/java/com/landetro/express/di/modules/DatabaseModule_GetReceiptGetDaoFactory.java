/*
 * Supplies a ReceiptGetDao to Dagger by handing DatabaseModule a LandetroExpressDatabase; get()
 * resolves the database through its Provider and routes through the static helper, which rejects a
 * null DAO.
 */
package com.landetro.express.di.modules;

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
    // The database is fetched on each call rather than in the constructor, so any sharing of
    // instances is up to the provider's own scoping.
    return getReceiptGetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetReceiptGetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetReceiptGetDaoFactory(module, databaseProvider);
  }

  public static ReceiptGetDao getReceiptGetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(instance.getReceiptGetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
