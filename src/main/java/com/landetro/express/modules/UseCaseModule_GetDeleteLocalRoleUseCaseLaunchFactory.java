/*
 * Supplies DeleteLocalRoleUseCaseLaunch objects from
 * UseCaseModule.getDeleteLocalRoleUseCaseLaunch, given a LocalRoleRepository. get resolves the
 * repository provider once per call and forwards it to the static proxy, which rejects a null
 * result with a NullPointerException; no result is kept.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.LocalRoleRepository;
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory implements Factory<DeleteLocalRoleUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<LocalRoleRepository> localRoleRepositoryProvider;

  public UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    this.module = module;
    this.localRoleRepositoryProvider = localRoleRepositoryProvider;
  }

  @Override
  public DeleteLocalRoleUseCaseLaunch get() {
    // Whether the repository is shared between calls depends on the provider passed in; this class
    // asks it again on every get.
    return proxyGetDeleteLocalRoleUseCaseLaunch(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    return new UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory(module, localRoleRepositoryProvider);
  }

  public static DeleteLocalRoleUseCaseLaunch proxyGetDeleteLocalRoleUseCaseLaunch(
      UseCaseModule instance, LocalRoleRepository localRoleRepository) {
    // The null check turns a module method returning null into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getDeleteLocalRoleUseCaseLaunch(localRoleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
