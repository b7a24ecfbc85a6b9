/*
 * Supplies a SetLocalRoleUseCaseLaunch on request by fetching a LocalRoleRepository from its
 * provider and handing it to the module's setLocalRoleUseCaseLaunch method. The static proxy wraps
 * that call in a null check, so a null from the module surfaces as a NullPointerException instead
 * of reaching the caller.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.LocalRoleRepository;
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SetLocalRoleUseCaseLaunchFactory implements Factory<SetLocalRoleUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<LocalRoleRepository> localRoleRepositoryProvider;

  public UseCaseModule_SetLocalRoleUseCaseLaunchFactory(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    this.module = module;
    this.localRoleRepositoryProvider = localRoleRepositoryProvider;
  }

  @Override
  public SetLocalRoleUseCaseLaunch get() {
    // The repository provider is queried on every call and nothing is cached here, so each get()
    // runs the module method again.
    return proxySetLocalRoleUseCaseLaunch(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_SetLocalRoleUseCaseLaunchFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    return new UseCaseModule_SetLocalRoleUseCaseLaunchFactory(module, localRoleRepositoryProvider);
  }

  public static SetLocalRoleUseCaseLaunch proxySetLocalRoleUseCaseLaunch(UseCaseModule instance,
      LocalRoleRepository localRoleRepository) {
    return Preconditions.checkNotNull(instance.setLocalRoleUseCaseLaunch(localRoleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
