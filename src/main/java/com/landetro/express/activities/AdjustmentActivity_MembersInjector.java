/*
 * Injects an AdjustmentActivity by resolving a view-model factory and a Synchronization from its
 * providers. It delegates both assignments to BaseActivity_MembersInjector, so this class holds no
 * setters of its own. Any change to the inherited fields' names only needs updating in the base
 * injector.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustmentActivity_MembersInjector
    implements MembersInjector<AdjustmentActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public AdjustmentActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<AdjustmentActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    return new AdjustmentActivity_MembersInjector(factoryProvider, synchronizationProvider);
  }

  @Override
  public void injectMembers(AdjustmentActivity instance) {
    // The providers are resolved one after another here, factory first. A provider that throws
    // leaves synchronization unassigned.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
