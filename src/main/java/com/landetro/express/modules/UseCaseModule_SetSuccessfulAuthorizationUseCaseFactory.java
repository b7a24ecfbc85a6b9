/*
 * Provides a SetSuccessfulAuthorizationUseCaseLaunch by resolving a UserCredentialRepository from
 * its provider and passing it to the module's setSuccessfulAuthorizationUseCase method. get()
 * delegates to the static proxy, which can also be called directly with a repository already in
 * hand; either path applies the same null check.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory implements Factory<SetSuccessfulAuthorizationUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public SetSuccessfulAuthorizationUseCaseLaunch get() {
    // The credential provider is consulted afresh on each call; whether that yields a shared or a
    // new repository is up to the provider.
    return proxySetSuccessfulAuthorizationUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  public static SetSuccessfulAuthorizationUseCaseLaunch proxySetSuccessfulAuthorizationUseCase(
      UseCaseModule instance, UserCredentialRepository userCredentialRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.setSuccessfulAuthorizationUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
