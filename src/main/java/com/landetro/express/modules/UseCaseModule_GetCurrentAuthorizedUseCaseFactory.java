/*
 * Supplies GetCurrentAuthorizedUserUseCaseAsync objects by calling
 * UseCaseModule.getCurrentAuthorizedUseCase with a UserRepository and a UserCredentialRepository.
 * get resolves the two providers, user repository first, and delegates to the static proxy, which
 * also serves callers that already hold both repositories. A null from the module method becomes a
 * NullPointerException, and nothing is cached between calls.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetCurrentAuthorizedUseCaseFactory implements Factory<GetCurrentAuthorizedUserUseCaseAsync> {
  private final UseCaseModule module;

  private final Provider<UserRepository> userRepositoryProvider;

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
    // The module must have been supplied non-null at construction, or this call fails with a
    // NullPointerException inside the proxy.
    return proxyGetCurrentAuthorizedUseCase(module, userRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetCurrentAuthorizedUseCaseFactory create(UseCaseModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetCurrentAuthorizedUseCaseFactory(module, userRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetCurrentAuthorizedUserUseCaseAsync proxyGetCurrentAuthorizedUseCase(
      UseCaseModule instance, UserRepository userRepository,
      UserCredentialRepository userCredentialRepository) {
    // Rejects a null result with a NullPointerException carrying this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.getCurrentAuthorizedUseCase(userRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
