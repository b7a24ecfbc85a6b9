/*
 * Supplies a GetLocalRoleUseCaseAsync by taking a LocalRoleRepository from its provider and
 * passing it to the module's getLocalRoleUseCaseAsync method. Nothing is cached, so each get()
 * asks both the provider and the module again.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.LocalRoleRepository;
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetLocalRoleUseCaseAsyncFactory implements Factory<GetLocalRoleUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * Looked up on every get(), not at construction, so the repository is created or fetched only
   * when a use case is requested.
   */
  private final Provider<LocalRoleRepository> localRoleRepositoryProvider;

  public UseCaseModule_GetLocalRoleUseCaseAsyncFactory(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    this.module = module;
    this.localRoleRepositoryProvider = localRoleRepositoryProvider;
  }

  @Override
  public GetLocalRoleUseCaseAsync get() {
    return getLocalRoleUseCaseAsync(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_GetLocalRoleUseCaseAsyncFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    return new UseCaseModule_GetLocalRoleUseCaseAsyncFactory(module, localRoleRepositoryProvider);
  }

  public static GetLocalRoleUseCaseAsync getLocalRoleUseCaseAsync(UseCaseModule instance,
      LocalRoleRepository repository) {
    // A null from the module method is rejected here: checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.getLocalRoleUseCaseAsync(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
