/*
 * Provides a LocalRoleRepository built from a Context. get() resolves the Context provider and
 * forwards the result through the static getLocalRoleRepository. That method delegates to
 * RepositoryModule and rejects null with a NullPointerException. create() wraps the constructor.
 */
package com.landetro.express.di.modules;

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
    // Each call re-fetches the Context and rebuilds through the module; no result is kept.
    return getLocalRoleRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetLocalRoleRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetLocalRoleRepositoryFactory(module, contextProvider);
  }

  public static LocalRoleRepository getLocalRoleRepository(RepositoryModule module,
      Context context) {
    return Preconditions.checkNotNull(module.getLocalRoleRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
