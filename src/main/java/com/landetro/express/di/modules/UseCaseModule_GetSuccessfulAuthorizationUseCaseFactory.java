/*
 * Supplies a GetSuccessfulAuthorizationUseCaseAsync by calling
 * UseCaseModule.getSuccessfulAuthorizationUseCase with a UserCredentialRepository. The factory
 * stores the module and a Provider, and each get() resolves the repository anew. The repository is
 * passed through the static helper, which calls the module and throws NullPointerException if the
 * module returns null.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.GetSuccessfulAuthorizationUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory implements Factory<GetSuccessfulAuthorizationUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory(
      UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  /**
   * Asks the module for a result on every call; any sharing between calls comes from the module or
   * from the Provider's scope.
   */
  @Override
  public GetSuccessfulAuthorizationUseCaseAsync get() {
    return getSuccessfulAuthorizationUseCase(
        module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory create(
      UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory(
        module, userCredentialRepositoryProvider);
  }

  /**
   * Accepts an already-resolved repository, which lets callers bypass the Provider.
   */
  public static GetSuccessfulAuthorizationUseCaseAsync getSuccessfulAuthorizationUseCase(
      UseCaseModule instance, UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(
        instance.getSuccessfulAuthorizationUseCase(userCredentialRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
