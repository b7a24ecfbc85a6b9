/*
 * Supplies a DeleteUserCredentialUseCaseLaunch by passing a UserCredentialRepository from its
 * provider to UseCaseModule.deleteUserCredentialUseCase. get() fetches the repository and routes
 * it through the static proxy, which calls the module and rejects a null result. create() builds
 * the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_DeleteUserCredentialUseCaseFactory implements Factory<DeleteUserCredentialUseCaseLaunch> {
  private final UseCaseModule module;

  /**
   * The only input to the module method; it is asked once on every get().
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_DeleteUserCredentialUseCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  /**
   * Every call repeats the repository lookup and the module call. Whether the same repository
   * comes back depends on the provider alone.
   */
  @Override
  public DeleteUserCredentialUseCaseLaunch get() {
    return proxyDeleteUserCredentialUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_DeleteUserCredentialUseCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_DeleteUserCredentialUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  /**
   * A null from deleteUserCredentialUseCase becomes a NullPointerException carrying the message
   * below.
   */
  public static DeleteUserCredentialUseCaseLaunch proxyDeleteUserCredentialUseCase(
      UseCaseModule instance, UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(instance.deleteUserCredentialUseCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
