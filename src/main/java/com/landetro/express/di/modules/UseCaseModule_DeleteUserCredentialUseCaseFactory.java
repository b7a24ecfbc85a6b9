/*
 * Supplies the DeleteUserCredentialUseCaseLaunch use case from UseCaseModule, given the
 * UserCredentialRepository obtained from its provider. get() resolves the repository and passes it
 * to the static deleteUserCredentialUseCase, which makes the module call and turns a null result
 * into a NullPointerException with the fixed message.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_DeleteUserCredentialUseCaseFactory
    implements Factory<DeleteUserCredentialUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_DeleteUserCredentialUseCaseFactory(
      UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public DeleteUserCredentialUseCaseLaunch get() {
    // A new module call happens on every get(); whether the same use case or repository comes back
    // each time is decided by the module and the repository provider, not here.
    return deleteUserCredentialUseCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_DeleteUserCredentialUseCaseFactory create(
      UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_DeleteUserCredentialUseCaseFactory(module, userCredentialRepositoryProvider);
  }

  public static DeleteUserCredentialUseCaseLaunch deleteUserCredentialUseCase(
      UseCaseModule instance, UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(
        instance.deleteUserCredentialUseCase(userCredentialRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
