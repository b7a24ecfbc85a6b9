/*
 * Supplies a GetUserCredentialUserCaseAsync by fetching a UserCredentialRepository from its
 * provider on every get call and passing it to UseCaseModule.getUserCredentialUserCase. Apart from
 * the module and the provider, it holds no state and caches no result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetUserCredentialUserCaseFactory implements Factory<GetUserCredentialUserCaseAsync> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetUserCredentialUserCaseFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetUserCredentialUserCaseAsync get() {
    // The provider is queried again on each call, so whether repeated calls share one repository
    // is decided by that provider, not by this factory.
    return getUserCredentialUserCase(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetUserCredentialUserCaseFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetUserCredentialUserCaseFactory(module, userCredentialRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a repository build the use case without a
   * factory instance, with the same non-null check that get applies.
   */
  public static GetUserCredentialUserCaseAsync getUserCredentialUserCase(UseCaseModule module,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(module.getUserCredentialUserCase(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
