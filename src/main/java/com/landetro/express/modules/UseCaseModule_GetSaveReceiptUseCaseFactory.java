/*
 * Creates SaveReceiptUseCaseLaunch objects for a Dagger object graph. Each get() resolves the
 * receipt repository provider and passes the repository to UseCaseModule.getSaveReceiptUseCase,
 * refusing a null result.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSaveReceiptUseCaseFactory implements Factory<SaveReceiptUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public UseCaseModule_GetSaveReceiptUseCaseFactory(UseCaseModule module,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.module = module;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public SaveReceiptUseCaseLaunch get() {
    // The receipt repository is requested again on every call; this factory keeps no built use
    // case.
    return proxyGetSaveReceiptUseCase(module, receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetSaveReceiptUseCaseFactory create(UseCaseModule module,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new UseCaseModule_GetSaveReceiptUseCaseFactory(module, receiptRepositoryProvider);
  }

  /**
   * Callable with an already resolved repository, skipping the provider.
   */
  public static SaveReceiptUseCaseLaunch proxyGetSaveReceiptUseCase(UseCaseModule instance,
      ReceiptRepository receiptRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.getSaveReceiptUseCase(receiptRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
