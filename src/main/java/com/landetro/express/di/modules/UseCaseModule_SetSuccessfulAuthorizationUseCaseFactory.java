/*
 * Supplies a SetSuccessfulAuthorizationUseCaseLaunch by taking a UserCredentialRepository from its
 * provider on each get call and passing it to UseCaseModule.setSuccessfulAuthorizationUseCase. The
 * factory stores only the module and the provider, and it caches no result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory implements Factory<SetSuccessfulAuthorizationUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  /**
   * The arguments are stored unchecked, so a null module or provider is only noticed with a
   * NullPointerException inside get.
   */
  public UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public SetSuccessfulAuthorizationUseCaseLaunch get() {
    // The repository is resolved before the static method is entered, so errors from the provider
    // occur before the module is called.
    return setSuccessfulAuthorizationUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_SetSuccessfulAuthorizationUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  /**
   * Being static, this can be used with an already resolved repository; it applies the same
   * non-null check to the module's result as get does.
   */
  public static SetSuccessfulAuthorizationUseCaseLaunch setSuccessfulAuthorizationUseCase(
      UseCaseModule module, UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(module.setSuccessfulAuthorizationUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
