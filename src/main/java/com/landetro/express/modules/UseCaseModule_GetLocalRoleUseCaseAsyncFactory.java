/*
 * Supplies GetLocalRoleUseCaseAsync objects from UseCaseModule.getLocalRoleUseCaseAsync, given a
 * LocalRoleRepository. get resolves the repository provider on each call and forwards it to the
 * static proxy, which rejects a null result with a NullPointerException.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.gateways.LocalRoleRepository;
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetLocalRoleUseCaseAsyncFactory implements Factory<GetLocalRoleUseCaseAsync> {
  /**
   * Final and set once in the constructor; a null module makes every get fail with a
   * NullPointerException inside the proxy.
   */
  private final UseCaseModule module;

  private final Provider<LocalRoleRepository> localRoleRepositoryProvider;

  public UseCaseModule_GetLocalRoleUseCaseAsyncFactory(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    this.module = module;
    this.localRoleRepositoryProvider = localRoleRepositoryProvider;
  }

  @Override
  public GetLocalRoleUseCaseAsync get() {
    return proxyGetLocalRoleUseCaseAsync(module, localRoleRepositoryProvider.get());
  }

  public static UseCaseModule_GetLocalRoleUseCaseAsyncFactory create(UseCaseModule module,
      Provider<LocalRoleRepository> localRoleRepositoryProvider) {
    return new UseCaseModule_GetLocalRoleUseCaseAsyncFactory(module, localRoleRepositoryProvider);
  }

  public static GetLocalRoleUseCaseAsync proxyGetLocalRoleUseCaseAsync(UseCaseModule instance,
      LocalRoleRepository localRoleRepository) {
    // The message states the rule being enforced: the module method may not return null here.
    return Preconditions.checkNotNull(instance.getLocalRoleUseCaseAsync(localRoleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
