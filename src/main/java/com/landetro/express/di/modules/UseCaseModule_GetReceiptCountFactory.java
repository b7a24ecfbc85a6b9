/*
 * Creates a GetReceiptCountUseCaseAsync by passing a ReceiptRepository from its provider to the
 * module's getReceiptCount method. Each get() repeats the lookup and the module call, with no
 * cached result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetReceiptCountFactory implements Factory<GetReceiptCountUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Asked for a repository only inside get(), not at construction.
   */
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public UseCaseModule_GetReceiptCountFactory(UseCaseModule module,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.module = module;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public GetReceiptCountUseCaseAsync get() {
    return getReceiptCount(module, receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetReceiptCountFactory create(UseCaseModule module,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new UseCaseModule_GetReceiptCountFactory(module, receiptRepositoryProvider);
  }

  public static GetReceiptCountUseCaseAsync getReceiptCount(UseCaseModule instance,
      ReceiptRepository repository) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.getReceiptCount(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
