/*
 * Supplies a LocalRoleRepository to Dagger by passing a Context into RepositoryModule's
 * getLocalRoleRepository. Unlike the role repository factory, no DAO is involved, only the
 * Context.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.usecases.gateways.LocalRoleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetLocalRoleRepositoryFactory implements Factory<LocalRoleRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetLocalRoleRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalRoleRepository get() {
    // The Context is fetched from its provider on each call. Nothing is stored, so repeated calls
    // build through the module again.
    return proxyGetLocalRoleRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetLocalRoleRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetLocalRoleRepositoryFactory(module, contextProvider);
  }

  public static LocalRoleRepository proxyGetLocalRoleRepository(RepositoryModule instance,
      Context context) {
    // A null result from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getLocalRoleRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
