/*
 * Supplies the CredentialsManager by resolving a UserCredentialRepository on each get and passing
 * it to NetworkModule.credentialsManager. Only the repository is fetched lazily; the module
 * instance is fixed at construction.
 */
package com.landetro.express.di.modules;

import com.landetro.express.remote.abstractions.CredentialsManager;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_CredentialsManagerFactory implements Factory<CredentialsManager> {
  private final NetworkModule module;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  // Stores the provider without calling it, so the repository is resolved only when get runs.
  public NetworkModule_CredentialsManagerFactory(NetworkModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  @Override
  public CredentialsManager get() {
    return credentialsManager(module, userCredentialRepositoryProvider.get());
  }

  public static NetworkModule_CredentialsManagerFactory create(NetworkModule module,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new NetworkModule_CredentialsManagerFactory(module, userCredentialRepositoryProvider);
  }

  // Static path for calling the module directly with an existing repository. A null result throws
  // NullPointerException.
  public static CredentialsManager credentialsManager(NetworkModule instance,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(instance.credentialsManager(userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
