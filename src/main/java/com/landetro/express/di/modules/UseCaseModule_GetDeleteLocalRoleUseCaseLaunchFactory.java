/*
 * Supplies DeleteLocalRoleUseCaseLaunch instances to Dagger. It takes a LocalRoleRepository from
 * its Provider and passes it to UseCaseModule.getDeleteLocalRoleUseCaseLaunch. The static helper
 * turns a null result into an exception rather than injecting it.
 */
package com.landetro.express.di.modules;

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
    // Resolves the repository and calls the module on every request; the factory keeps no built
    // instance.
    return getDeleteLocalRoleUseCaseLaunch(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    // Only stores the module and provider; nothing is resolved until get().
    return new UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory(module, localRoleRepositoryProvider);
  }

  public static DeleteLocalRoleUseCaseLaunch getDeleteLocalRoleUseCaseLaunch(
      UseCaseModule instance, LocalRoleRepository localRoleRepository) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.getDeleteLocalRoleUseCaseLaunch(localRoleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
