/*
 * Injects a CashRegisterSettingsActivity with a view-model factory and a Synchronization taken
 * from two providers. Assignment is delegated to BaseActivity_MembersInjector, which is possible
 * only because the activity is a BaseActivity subtype. The fields written are the inherited ones.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRegisterSettingsActivity_MembersInjector
    implements MembersInjector<CashRegisterSettingsActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public CashRegisterSettingsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<CashRegisterSettingsActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    // The argument order must match the constructor: factory provider first, then the
    // synchronization provider.
    return new CashRegisterSettingsActivity_MembersInjector(factoryProvider,
        synchronizationProvider);
  }

  @Override
  public void injectMembers(CashRegisterSettingsActivity instance) {
    // Each provider is queried once per injectMembers call. Injecting the same activity twice
    // fetches and assigns new values.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
