/*
 * Supplies a SaveUserCredentialUseCaseLaunch by getting a UserCredentialRepository from its
 * provider whenever get runs and passing it to UseCaseModule.saveUserCredentialUseCase. Only the
 * module and the provider are stored, and no result is cached.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SaveUserCredentialUseCaseFactory implements Factory<SaveUserCredentialUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_SaveUserCredentialUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public SaveUserCredentialUseCaseLaunch get() {
    // The repository is resolved before the module method is entered, so a failure inside the
    // provider surfaces here before any use case is built.
    return saveUserCredentialUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_SaveUserCredentialUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_SaveUserCredentialUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  /**
   * Can be called directly with a resolved repository; if the module returns null, checkNotNull
   * throws a NullPointerException with the message below.
   */
  public static SaveUserCredentialUseCaseLaunch saveUserCredentialUseCase(UseCaseModule module,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(module.saveUserCredentialUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
