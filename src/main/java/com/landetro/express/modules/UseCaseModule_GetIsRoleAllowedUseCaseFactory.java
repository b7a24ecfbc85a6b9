/*
 * Supplies GetIsRoleEnableUseCaseAsync objects by calling UseCaseModule.getIsRoleAllowedUseCase
 * with a RoleRepository and a UserCredentialRepository. get resolves both providers, role
 * repository first, and hands them with the stored module to the static proxy. The proxy rejects a
 * null result with a NullPointerException. Each get call repeats the lookups and the module call.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.RoleRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetIsRoleAllowedUseCaseFactory implements Factory<GetIsRoleEnableUseCaseAsync> {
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
    // The role provider is resolved before the credential provider, so an exception from the first
    // leaves the second unasked.
    return proxyGetIsRoleAllowedUseCase(module, roleRepositoryProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static UseCaseModule_GetIsRoleAllowedUseCaseFactory create(UseCaseModule module,
      Provider<RoleRepository> roleRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new UseCaseModule_GetIsRoleAllowedUseCaseFactory(module, roleRepositoryProvider, userCredentialRepositoryProvider);
  }

  public static GetIsRoleEnableUseCaseAsync proxyGetIsRoleAllowedUseCase(UseCaseModule instance,
      RoleRepository roleRepository, UserCredentialRepository userCredentialRepository) {
    // Turns a null from the module method into a NullPointerException with this message, so get
    // never returns null.
    return Preconditions.checkNotNull(instance.getIsRoleAllowedUseCase(roleRepository, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
