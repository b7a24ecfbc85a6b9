/*
 * Injects a ClientActivity with a view-model factory and a Synchronization from its providers.
 * Both setters used belong to BaseActivity_MembersInjector. The activity's inherited fields are
 * written, and this class adds no setters of its own.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientActivity_MembersInjector implements MembersInjector<ClientActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public ClientActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<ClientActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    // Builds a new injector on every call. The providers are stored as given, without null checks.
    return new ClientActivity_MembersInjector(factoryProvider, synchronizationProvider);
  }

  @Override
  public void injectMembers(ClientActivity instance) {
    // Factory is resolved and set first, then synchronization.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
