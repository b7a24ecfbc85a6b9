/*
 * Supplies a UserCredentialRepository built by RepositoryModule from an Android Context: get()
 * resolves the Context through its provider and passes it to the static
 * getUserCredentialRepository, which calls the module and rejects a null result.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserCredentialRepositoryFactory implements Factory<UserCredentialRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetUserCredentialRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCredentialRepository get() {
    return getUserCredentialRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetUserCredentialRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_GetUserCredentialRepositoryFactory(module, contextProvider);
  }

  public static UserCredentialRepository getUserCredentialRepository(
      RepositoryModule instance, Context context) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null, so a missing repository shows up at injection time instead of at first use.
    return Preconditions.checkNotNull(
        instance.getUserCredentialRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
