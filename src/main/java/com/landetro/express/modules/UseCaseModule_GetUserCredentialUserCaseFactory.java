/*
 * Supplies GetUserCredentialUserCaseAsync objects to a Dagger object graph. Each get() resolves
 * the user credential repository provider, calls UseCaseModule.getUserCredentialUserCase with the
 * result, and refuses a null use case.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetUserCredentialUserCaseFactory implements Factory<GetUserCredentialUserCaseAsync> {
  private final UseCaseModule module;

  /**
   * Queried again on every get(); the factory keeps none of its results.
   */
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetUserCredentialUserCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetUserCredentialUserCaseAsync get() {
    // Each call goes through the module anew, so this factory on its own does not make the use
    // case a single shared instance.
    return proxyGetUserCredentialUserCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetUserCredentialUserCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    // Static alternative to the constructor; no argument checking.
    return new UseCaseModule_GetUserCredentialUserCaseFactory(module, userCredentialRepositoryProvider);
  }

  public static GetUserCredentialUserCaseAsync proxyGetUserCredentialUserCase(UseCaseModule instance,
      UserCredentialRepository userCredentialRepository) {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getUserCredentialUserCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
