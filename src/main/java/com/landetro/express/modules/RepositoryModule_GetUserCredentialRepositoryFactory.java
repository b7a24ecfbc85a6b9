/*
 * Supplies a UserCredentialRepository by passing an Android Context to
 * RepositoryModule.getUserCredentialRepository. get() takes the Context from its provider and
 * routes it through the static proxy, which rejects a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserCredentialRepositoryFactory implements Factory<UserCredentialRepository> {
  private final RepositoryModule module;

  /**
   * The factory receives whatever Context this provider is bound to and does not choose it.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_GetUserCredentialRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCredentialRepository get() {
    return proxyGetUserCredentialRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetUserCredentialRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetUserCredentialRepositoryFactory(module, contextProvider);
  }

  /**
   * A null from getUserCredentialRepository throws a NullPointerException with the message below.
   */
  public static UserCredentialRepository proxyGetUserCredentialRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getUserCredentialRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
