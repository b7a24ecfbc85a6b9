/*
 * Supplies GetCurrentAuthorizedUserUseCaseAsync instances to Dagger by passing a UserRepository
 * and a UserCredentialRepository from their Providers to
 * UseCaseModule.getCurrentAuthorizedUseCase. The class name drops "User" from the produced type.
 * The static helper rejects a null module result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCurrentAuthorizedUseCaseFactory implements Factory<GetCurrentAuthorizedUserUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Resolved first in get(), and passed as the module method's first argument.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolved second; it pairs with the user repository, and the module receives both.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetCurrentAuthorizedUseCaseFactory(UseCaseModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetCurrentAuthorizedUserUseCaseAsync get() {
    // Both providers are called fresh on every get(), user repository before credentials. Nothing
    // is kept, so repeated injections share an instance only if the module or the providers
    // arrange it.
    return getCurrentAuthorizedUseCase(module, userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetCurrentAuthorizedUseCaseFactory create(UseCaseModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Stores the two providers unresolved; a failing binding surfaces only once get() runs.
    return new UseCaseModule_GetCurrentAuthorizedUseCaseFactory(module, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetCurrentAuthorizedUserUseCaseAsync getCurrentAuthorizedUseCase(
      UseCaseModule instance, UserRepository userRepository,
      UserCredentialRepository userCredentialRepository) {
    // A null from the module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getCurrentAuthorizedUseCase(userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
