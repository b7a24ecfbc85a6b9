/*
 * Builds a ReceiptRepository from a receipt read DAO, a receipt write DAO and a Gson instance.
 * get() resolves the three providers and hands them, with the module, to the static
 * getReceiptRepository. That method calls RepositoryModule and raises a NullPointerException when
 * the result is null. create() only forwards to the constructor.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.database.dao.get.ReceiptGetDao;
import com.landetro.express.database.dao.set.ReceiptSetDao;
import com.landetro.express.usecases.gateways.ReceiptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetReceiptRepositoryFactory implements Factory<ReceiptRepository> {
  private final RepositoryModule module;

  private final Provider<ReceiptGetDao> receiptGetDaoProvider;

  private final Provider<ReceiptSetDao> receiptSetDaoProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_GetReceiptRepositoryFactory(RepositoryModule module,
      Provider<ReceiptGetDao> receiptGetDaoProvider,
      Provider<ReceiptSetDao> receiptSetDaoProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.receiptGetDaoProvider = receiptGetDaoProvider;
    this.receiptSetDaoProvider = receiptSetDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReceiptRepository get() {
    // The providers are resolved in the order read DAO, write DAO, Gson, which is the parameter
    // order of the module method. Every call repeats all three lookups.
    return getReceiptRepository(module, receiptGetDaoProvider.get(), receiptSetDaoProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_GetReceiptRepositoryFactory create(RepositoryModule module,
      Provider<ReceiptGetDao> receiptGetDaoProvider,
      Provider<ReceiptSetDao> receiptSetDaoProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_GetReceiptRepositoryFactory(module, receiptGetDaoProvider, receiptSetDaoProvider, gsonProvider);
  }

  public static ReceiptRepository getReceiptRepository(RepositoryModule module,
      ReceiptGetDao receiptGetDao, ReceiptSetDao receiptSetDao, Gson gson) {
    // The Gson and both DAOs go to the module unchecked. Only its return value is guarded, so a
    // null repository becomes a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(module.getReceiptRepository(receiptGetDao, receiptSetDao, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
