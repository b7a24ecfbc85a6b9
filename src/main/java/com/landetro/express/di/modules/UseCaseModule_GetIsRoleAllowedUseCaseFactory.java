/*
 * Builds a GetIsRoleEnableUseCaseAsync on demand by taking a RoleRepository and a
 * UserCredentialRepository from their providers and handing both to the module's
 * getIsRoleAllowedUseCase method. Every get() looks up both providers and calls the module again,
 * so no instance is kept between calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.RoleRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetIsRoleAllowedUseCaseFactory implements Factory<GetIsRoleEnableUseCaseAsync> {
  /**
   * Module whose getIsRoleAllowedUseCase method builds the result; every get() uses it.
   */
  private final UseCaseModule module;

  private final Provider<RoleRepository> roleRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public UseCaseModule_GetIsRoleAllowedUseCaseFactory(UseCaseModule module,
      Provider<RoleRepository> roleRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.roleRepositoryProvider = roleRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public GetIsRoleEnableUseCaseAsync get() {
    // Java evaluates arguments left to right, so the role repository is requested before the
    // credential repository on each call.
    return getIsRoleAllowedUseCase(module, roleRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetIsRoleAllowedUseCaseFactory create(UseCaseModule module,
      Provider<RoleRepository> roleRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetIsRoleAllowedUseCaseFactory(module, roleRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetIsRoleEnableUseCaseAsync getIsRoleAllowedUseCase(UseCaseModule instance,
      RoleRepository roleRepository, UserCredentialRepository userCredentialRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.getIsRoleAllowedUseCase(roleRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
