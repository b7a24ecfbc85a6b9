/*
 * Supplies a ReceiptSetDao to Dagger: get() pulls a LandetroExpressDatabase from its Provider and
 * asks DatabaseModule for the DAO, and the static helper turns a null result into an error.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.ReceiptSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetReceiptSetDaoFactory implements Factory<ReceiptSetDao> {
  private final DatabaseModule module;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetReceiptSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReceiptSetDao get() {
    // No DAO is cached here, so every get() calls the provider and then the module method again.
    return getReceiptSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetReceiptSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetReceiptSetDaoFactory(module, databaseProvider);
  }

  public static ReceiptSetDao getReceiptSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // If DatabaseModule returns null, this throws NullPointerException carrying the message rather
    // than injecting null.
    return Preconditions.checkNotNull(instance.getReceiptSetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
