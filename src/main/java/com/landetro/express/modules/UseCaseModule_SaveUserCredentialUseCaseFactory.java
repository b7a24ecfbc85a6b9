/*
 * Builds SaveUserCredentialUseCaseLaunch objects for a Dagger object graph. Each get() resolves
 * the user credential repository provider and passes the repository to
 * UseCaseModule.saveUserCredentialUseCase. The null check in the static proxy method means get()
 * cannot return null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SaveUserCredentialUseCaseFactory implements Factory<SaveUserCredentialUseCaseLaunch> {
  private final UseCaseModule module;

  /**
   * Queried once per get(); the factory stores only the provider, not the repository.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_SaveUserCredentialUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public SaveUserCredentialUseCaseLaunch get() {
    // Nothing is cached here, so repeated calls build again through the module.
    return proxySaveUserCredentialUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_SaveUserCredentialUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Static equivalent of the constructor; its arguments are not checked.
    return new UseCaseModule_SaveUserCredentialUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  public static SaveUserCredentialUseCaseLaunch proxySaveUserCredentialUseCase(UseCaseModule instance,
      UserCredentialRepository userCredentialRepository) {
    // A null from the module becomes a NullPointerException with this message, both through get()
    // and for direct callers.
    return Preconditions.checkNotNull(instance.saveUserCredentialUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
