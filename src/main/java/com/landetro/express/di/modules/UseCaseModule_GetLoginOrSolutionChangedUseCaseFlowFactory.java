/*
 * Yields a GetUserCredentialUseCaseFlow that the module's getLoginOrSolutionChangedUseCaseFlow
 * method builds from a UserCredentialRepository taken from its provider. The factory holds only
 * the module and the provider, and every get() resolves the repository and calls the module anew.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory implements Factory<GetUserCredentialUseCaseFlow> {
  private final UseCaseModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetUserCredentialUseCaseFlow get() {
    // Nothing is memoized here, so two get() calls mean two module calls and possibly two distinct
    // flows.
    return getLoginOrSolutionChangedUseCaseFlow(module, userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory create(UseCaseModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory(module, userCredentialRepositoryProvider);
  }

  public static GetUserCredentialUseCaseFlow getLoginOrSolutionChangedUseCaseFlow(UseCaseModule instance,
      UserCredentialRepository userCredentialRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getLoginOrSolutionChangedUseCaseFlow(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
