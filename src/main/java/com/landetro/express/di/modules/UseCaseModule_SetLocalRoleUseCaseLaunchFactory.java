/*
 * Supplies a SetLocalRoleUseCaseLaunch by fetching a LocalRoleRepository from its provider on each
 * get call and handing it to UseCaseModule.setLocalRoleUseCaseLaunch. The constructor only stores
 * its arguments and checks none of them.
 */
package com.landetro.express.di.modules;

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
    // The provider is queried before the module method runs, and it is queried again on every
    // call, because this factory keeps no earlier result.
    return setLocalRoleUseCaseLaunch(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_SetLocalRoleUseCaseLaunchFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    return new UseCaseModule_SetLocalRoleUseCaseLaunchFactory(module, localRoleRepositoryProvider);
  }

  public static SetLocalRoleUseCaseLaunch setLocalRoleUseCaseLaunch(UseCaseModule module,
      LocalRoleRepository localRoleRepository) {
    // A null from the module is rejected here with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(module.setLocalRoleUseCaseLaunch(localRoleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
