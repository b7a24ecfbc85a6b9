/*
 * Builds a GetReceiptCountUseCaseAsync from a ReceiptRepository through
 * UseCaseModule.getReceiptCount. The factory stores the module and provider; each get() fetches a
 * repository and passes it through the static proxy.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetReceiptCountFactory
    implements Factory<GetReceiptCountUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public UseCaseModule_GetReceiptCountFactory(
      UseCaseModule module, Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.module = module;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  /**
   * A new lookup from the provider happens on every call; nothing is cached in this class.
   */
  @Override
  public GetReceiptCountUseCaseAsync get() {
    return proxyGetReceiptCount(module, receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetReceiptCountFactory create(
      UseCaseModule module, Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new UseCaseModule_GetReceiptCountFactory(module, receiptRepositoryProvider);
  }

  /**
   * A null from the module method is rejected with a NullPointerException carrying the message
   * below.
   */
  public static GetReceiptCountUseCaseAsync proxyGetReceiptCount(
      UseCaseModule instance, ReceiptRepository receiptRepository) {
    return Preconditions.checkNotNull(
        instance.getReceiptCount(receiptRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
