/*
 * Provides GetSuccessfulAuthorizationUseCaseAsync objects to a Dagger object graph. Each get()
 * resolves the user credential repository provider and passes the repository to
 * UseCaseModule.getSuccessfulAuthorizationUseCase. The static proxy method checks the result and
 * throws if it is null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.GetSuccessfulAuthorizationUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory implements Factory<GetSuccessfulAuthorizationUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Resolved on each get(); the factory does not hold on to the repository.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetSuccessfulAuthorizationUseCaseAsync get() {
    // Each call builds again through the module; whether callers share one use case is up to the
    // module and the binding scope.
    return proxyGetSuccessfulAuthorizationUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Static equivalent of the constructor, with no checks on its arguments.
    return new UseCaseModule_GetSuccessfulAuthorizationUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  public static GetSuccessfulAuthorizationUseCaseAsync proxyGetSuccessfulAuthorizationUseCase(
      UseCaseModule instance, UserCredentialRepository userCredentialRepository) {
    // The null check sits here, so both get() and direct callers get a NullPointerException
    // instead of a null use case.
    return Preconditions.checkNotNull(instance.getSuccessfulAuthorizationUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
