/*
 * Supplies a SaveReceiptUseCaseLaunch by calling UseCaseModule.getSaveReceiptUseCase with a
 * ReceiptRepository taken from the stored Provider at each get(). The static helper makes the
 * module call and throws NullPointerException if it yields null. create is an alternative to the
 * constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSaveReceiptUseCaseFactory implements Factory<SaveReceiptUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public UseCaseModule_GetSaveReceiptUseCaseFactory(
      UseCaseModule module, Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.module = module;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public SaveReceiptUseCaseLaunch get() {
    return getSaveReceiptUseCase(module, receiptRepositoryProvider.get());
  }

  public static UseCaseModule_GetSaveReceiptUseCaseFactory create(
      UseCaseModule module, Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new UseCaseModule_GetSaveReceiptUseCaseFactory(module, receiptRepositoryProvider);
  }

  /**
   * Takes a resolved ReceiptRepository rather than a Provider, so direct callers can skip the
   * factory entirely; the null check is the same as through get().
   */
  public static SaveReceiptUseCaseLaunch getSaveReceiptUseCase(
      UseCaseModule instance, ReceiptRepository receiptRepository) {
    return Preconditions.checkNotNull(
        instance.getSaveReceiptUseCase(receiptRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
