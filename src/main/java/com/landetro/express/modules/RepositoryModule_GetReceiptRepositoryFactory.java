/*
 * Supplies a ReceiptRepository to Dagger by passing a receipt reading DAO and a receipt writing
 * DAO into RepositoryModule's getReceiptRepository. get resolves both from their providers and
 * forwards them to the static proxy. The proxy makes the module call and throws on a null result.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.ReceiptGetDao;
import com.landetro.express.database.dao.set.ReceiptSetDao;
import com.landetro.express.usecases.gateways.ReceiptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetReceiptRepositoryFactory implements Factory<ReceiptRepository> {
  private final RepositoryModule module;

  /**
   * The read and write DAO providers are stored as providers, so each get asks them again rather
   * than reusing earlier objects.
   */
  private final Provider<ReceiptGetDao> receiptGetDaoProvider;

  private final Provider<ReceiptSetDao> receiptSetDaoProvider;

  public RepositoryModule_GetReceiptRepositoryFactory(RepositoryModule module,
      Provider<ReceiptGetDao> receiptGetDaoProvider,
      Provider<ReceiptSetDao> receiptSetDaoProvider) {
    this.module = module;
    this.receiptGetDaoProvider = receiptGetDaoProvider;
    this.receiptSetDaoProvider = receiptSetDaoProvider;
  }

  @Override
  public ReceiptRepository get() {
    // The arguments are evaluated left to right, read DAO then write DAO. An exception from either
    // provider stops the call before the module is reached.
    return proxyGetReceiptRepository(module, receiptGetDaoProvider.get(), receiptSetDaoProvider.get());
  }

  public static RepositoryModule_GetReceiptRepositoryFactory create(RepositoryModule module,
      Provider<ReceiptGetDao> receiptGetDaoProvider,
      Provider<ReceiptSetDao> receiptSetDaoProvider) {
    return new RepositoryModule_GetReceiptRepositoryFactory(module, receiptGetDaoProvider, receiptSetDaoProvider);
  }

  public static ReceiptRepository proxyGetReceiptRepository(RepositoryModule instance,
      ReceiptGetDao receiptGetDao, ReceiptSetDao receiptSetDao) {
    // checkNotNull turns a null from getReceiptRepository into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getReceiptRepository(receiptGetDao, receiptSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
