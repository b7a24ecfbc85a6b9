/*
 * Wraps DatabaseModule.getReceiptSetDao as a Factory of ReceiptSetDao, taking the
 * LandetroExpressDatabase from an injected provider; each get() calls the provider and then the
 * module afresh and refuses a null result.
 */
package com.landetro.express.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.ReceiptSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetReceiptSetDaoFactory implements Factory<ReceiptSetDao> {
  private final DatabaseModule module;

  /**
   * Looked up on each get(), never at construction, so creating the factory does not ask for a
   * database.
   */
  private final Provider<LandetroExpressDatabase> databaseProvider;

  public DatabaseModule_GetReceiptSetDaoFactory(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReceiptSetDao get() {
    return proxyGetReceiptSetDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GetReceiptSetDaoFactory create(DatabaseModule module,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new DatabaseModule_GetReceiptSetDaoFactory(module, databaseProvider);
  }

  public static ReceiptSetDao proxyGetReceiptSetDao(DatabaseModule instance,
      LandetroExpressDatabase database) {
    // On null the caller gets a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getReceiptSetDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
